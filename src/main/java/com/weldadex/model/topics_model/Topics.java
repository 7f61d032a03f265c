package com.weldadex.model.topics_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Topics implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<TopicsResult> results = null;
    private final static long serialVersionUID = 8691378073046171618L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<TopicsResult> getResults() {
        return results;
    }

    public void setResults(List<TopicsResult> results) {
        this.results = results;
    }

}
