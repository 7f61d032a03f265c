package com.weldadex.model.headline_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Headline implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<HeadlineResult> results = null;
    private final static long serialVersionUID = -2452617122172302625L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<HeadlineResult> getResults() {
        return results;
    }

    public void setResults(List<HeadlineResult> results) {
        this.results = results;
    }

}
