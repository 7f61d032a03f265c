/*
 * Holds one custom tag that Gson reads from a JSON object's metatag key; the accessors read or
 * assign that string, which is null when the key is absent.
 */
package com.weldadex.model.bookmark_model;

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
