/*
 * Holds one custom meta tag as a single string, which Gson fills from the JSON key "metatag" and
 * writes back under the same key.
 */
package com.weldadex.model.keyword_tag_model;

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
