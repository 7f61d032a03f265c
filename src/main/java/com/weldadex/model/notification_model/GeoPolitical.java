/*
 * Holds one element of the geoPolitical list in InfographData as a single gp_code string. Gson
 * fills it by key, and a missing key leaves it null.
 */
package com.weldadex.model.notification_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeoPolitical  implements Serializable{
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
