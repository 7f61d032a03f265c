/*
 * Wraps the single string Gson reads from the "gp_code" key into a String, left null when the key
 * is absent; plain accessors expose it.
 */
package com.weldadex.model.headline_more_like_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeoPolitical implements Serializable {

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
