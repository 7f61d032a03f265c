/*
 * Holds the "tg_code" string of one element in SubscriptionResult's topics_group list; it is null
 * when the JSON leaves that key out.
 */
package com.weldadex.model.subscription_model;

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
