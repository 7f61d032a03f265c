package com.weldadex.model.headline_more_like_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HeadlineMoreLike implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<HeadlineMoreLikeResult> results = null;
    private final static long serialVersionUID = -2516314995287588513L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<HeadlineMoreLikeResult> getResults() {
        return results;
    }

    public void setResults(List<HeadlineMoreLikeResult> results) {
        this.results = results;
    }

}
