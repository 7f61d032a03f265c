package com.weldadex.model.get_user_uploaded_image_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserUploadedInfograph implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<UserUploadedInfographResult> results = null;
    private final static long serialVersionUID = -8330550749112748596L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<UserUploadedInfographResult> getResults() {
        return results;
    }

    public void setResults(List<UserUploadedInfographResult> results) {
        this.results = results;
    }

}
