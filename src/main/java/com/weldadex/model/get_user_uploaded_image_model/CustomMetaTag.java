/*
 * A Gson holder for one custom meta tag string, used as the element type of the custom meta tag
 * list in UserUploadedInfographResult.
 */
package com.weldadex.model.get_user_uploaded_image_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomMetaTag implements Serializable {

    /**
     * The key string ends with a colon, and Gson matches it character for character. A JSON key
     * spelled without that colon leaves this field null.
     */
    @SerializedName("customMetaTags:")
    @Expose
    private String customMetaTags;
    private final static long serialVersionUID = 1961848444727318724L;

    public String getCustomMetaTags() {
        return customMetaTags;
    }

    public void setCustomMetaTags(String customMetaTags) {
        this.customMetaTags = customMetaTags;
    }

}
