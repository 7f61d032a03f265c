/*
 * Holds one gp_code string from JSON via Gson; SearchResult keeps a list of these under
 * geoPolitical, and the code stays null when the key is absent.
 */
package com.weldadex.model.search_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeoPolitical implements Serializable {

    private final static long serialVersionUID = 5666594413154031120L;

    @SerializedName("gp_code")
    @Expose
    private String gpCode;

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

}
