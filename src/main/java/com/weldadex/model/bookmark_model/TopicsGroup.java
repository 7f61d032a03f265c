/*
 * Holds one topic-group code from a JSON object's tg_code key; the accessors read or assign that
 * string. The topicsGroup list in Bookmarked_Infograph_Result uses a different TopicsGroup type.
 */
package com.weldadex.model.bookmark_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicsGroup implements Serializable
{

    @SerializedName("tg_code")
    @Expose
    private String tgCode;
    private final static long serialVersionUID = 2537643930203247221L;

    public String getTgCode() {
        return tgCode;
    }

    public void setTgCode(String tgCode) {
        this.tgCode = tgCode;
    }

}
