/*
 * Wraps the nested "user_upload_tags" JSON object, which Gson parses into a UserUploadTags
 * instance. The getter returns null when that key is missing from the response.
 */
package com.weldadex.model.get_tag_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetTagResult implements Serializable {

    @SerializedName("user_upload_tags")
    @Expose
    private UserUploadTags userUploadTags;
    private final static long serialVersionUID = -969209394921796776L;

    public UserUploadTags getUserUploadTags() {
        return userUploadTags;
    }

    public void setUserUploadTags(UserUploadTags userUploadTags) {
        this.userUploadTags = userUploadTags;
    }

}
