package com.weldadex.model.master_topics_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MasterTopics implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<MasterTopicsResult> results = null;
    private final static long serialVersionUID = 5170006627455614320L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<MasterTopicsResult> getResults() {
        return results;
    }

    public void setResults(List<MasterTopicsResult> results) {
        this.results = results;
    }

}
