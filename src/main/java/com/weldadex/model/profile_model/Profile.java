package com.weldadex.model.profile_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Profile implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<ProfileResult> results = null;
    private final static long serialVersionUID = 7236430609167841100L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<ProfileResult> getResults() {
        return results;
    }

    public void setResults(List<ProfileResult> results) {
        this.results = results;
    }

}
