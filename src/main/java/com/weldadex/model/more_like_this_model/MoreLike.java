package com.weldadex.model.more_like_this_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MoreLike implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<MoreLikeResult> results = null;
    private final static long serialVersionUID = -5551669519353203506L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<MoreLikeResult> getResults() {
        return results;
    }

    public void setResults(List<MoreLikeResult> results) {
        this.results = results;
    }

}
