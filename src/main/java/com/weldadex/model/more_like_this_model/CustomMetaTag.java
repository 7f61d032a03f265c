/*
 * Holds one custom meta tag of a similar item as a single string, which Gson maps to and from the
 * JSON key "metatag".
 */
package com.weldadex.model.more_like_this_model;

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
