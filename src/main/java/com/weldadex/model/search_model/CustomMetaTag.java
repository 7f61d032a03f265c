/*
 * Wraps a single metatag string read from JSON by Gson; SearchResult keeps a list of these under
 * customMetaTags, and the value is null when the key is absent.
 */
package com.weldadex.model.search_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomMetaTag implements Serializable {

    private final static long serialVersionUID = -7561856458718772055L;

    @SerializedName("metatag")
    @Expose
    private String metatag;

    public String getMetatag() {
        return metatag;
    }

    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

}
