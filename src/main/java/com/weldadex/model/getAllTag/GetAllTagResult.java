/*
 * A Gson holder whose only field takes the "custom_meta_tag" JSON array as a list of plain strings
 * rather than as nested objects.
 */
package com.weldadex.model.getAllTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAllTagResult implements Serializable {

    @SerializedName("custom_meta_tag")
    @Expose
    private List<String> customMetaTag = null;
    private final static long serialVersionUID = 7124838785478324613L;

    public List<String> getCustomMetaTag() {
        return customMetaTag;
    }

    public void setCustomMetaTag(List<String> customMetaTag) {
        this.customMetaTag = customMetaTag;
    }

}
