/*
 * Holds one tg_code string from JSON via Gson; SearchResult keeps a list of these under
 * topicsGroup, and the code stays null when the key is absent.
 */
package com.weldadex.model.search_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicsGroup implements Serializable
{

    private final static long serialVersionUID = 2537643930203247221L;

    @SerializedName("tg_code")
    @Expose
    private String tgCode;

    public String getTgCode() {
        return tgCode;
    }

    public void setTgCode(String tgCode) {
        this.tgCode = tgCode;
    }

}
