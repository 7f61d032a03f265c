/*
 * Wraps the single string Gson reads from the "metatag" key, null when absent; the customMetaTags
 * list of a similar headline is decoded into elements of this type.
 */
package com.weldadex.model.headline_more_like_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomMetaTag implements Serializable {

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
