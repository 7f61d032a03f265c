package com.weldadex.model.image_details_action_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlagItem implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<FlagResult> results = null;
    private final static long serialVersionUID = 5777535968281208049L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<FlagResult> getResults() {
        return results;
    }

    public void setResults(List<FlagResult> results) {
        this.results = results;
    }

}
