/*
 * Holds one geopolitical code that Gson reads from a JSON object's gp_code key; the accessors read
 * or assign that string, which is null when the key is absent.
 */
package com.weldadex.model.bookmark_model;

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
