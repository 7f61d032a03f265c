/*
 * Holds one geopolitical code as a string that Gson reads from and writes to the JSON key
 * "gp_code".
 */
package com.weldadex.model.keyword_tag_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeoPolitical implements Serializable
{

    /**
     * Stays null when the JSON has no "gp_code" key or sets it to null.
     */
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
