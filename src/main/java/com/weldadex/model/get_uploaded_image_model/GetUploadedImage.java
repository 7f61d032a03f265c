/*
 * Maps a reply of uploaded images: Gson fills count and the GetUploadedImageResult list from the
 * "count" and "results" keys.
 */
package com.weldadex.model.get_uploaded_image_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetUploadedImage implements Serializable {

    /**
     * Boxed, so a missing "count" leaves null and unboxing it throws.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Stays null when "results" is missing, since Gson leaves absent fields at their initial
     * value.
     */
    @SerializedName("results")
    @Expose
    private List<GetUploadedImageResult> results = null;
    private final static long serialVersionUID = -5299441925807090900L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<GetUploadedImageResult> getResults() {
        return results;
    }

    public void setResults(List<GetUploadedImageResult> results) {
        this.results = results;
    }

}
