/*
 * A Gson holder for one object that carries a single "metatag" string. It is Serializable under a
 * fixed version id, so stored copies stay readable across compatible edits.
 */
package com.weldadex.model.getAllTag;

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
