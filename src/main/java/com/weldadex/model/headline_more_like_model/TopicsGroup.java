/*
 * Wraps one topics-group code that Gson reads from the "tg_code" key into a String, left null when
 * the key is absent; plain accessors expose it.
 */
package com.weldadex.model.headline_more_like_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicsGroup implements Serializable {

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
