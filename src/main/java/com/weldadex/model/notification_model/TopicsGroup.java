/*
 * Carries one element of the topics_group list in InfographData, holding only the tg_code string
 * that Gson maps in by key. An absent key leaves it null.
 */
package com.weldadex.model.notification_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicsGroup implements Serializable {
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
