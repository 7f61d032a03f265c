/*
 * Holds one geopolitical code of a similar item as a string that Gson maps to and from the JSON
 * key "gp_code".
 */
package com.weldadex.model.more_like_this_model;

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
