/*
 * Holds the "gp_code" string from one element of SubscriptionResult's geoPolitical list, as parsed
 * by Gson; it stays null when the key is missing.
 */
package com.weldadex.model.subscription_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeoPolitical implements Serializable
{

    @SerializedName("gp_code")
    @Expose
    private String gpCode;
    private final static long serialVersionUID = 5666594413154031120L;

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

}
