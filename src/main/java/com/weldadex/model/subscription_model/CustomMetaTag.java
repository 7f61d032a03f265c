/*
 * Holds the "metatag" string from one element of SubscriptionResult's customMetaTags list, as
 * parsed by Gson; it stays null when the JSON omits that key.
 */
package com.weldadex.model.subscription_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomMetaTag implements Serializable
{

    @SerializedName("metatag")
    @Expose
    private String metatag;
    private final static long serialVersionUID = -7561856458718772055L;

    public String getMetatag() {
        return metatag;
    }

    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

}
