package com.weldadex.model.image_details_action_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackItem {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<FeedbackResult> results = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<FeedbackResult> getResults() {
        return results;
    }

    public void setResults(List<FeedbackResult> results) {
        this.results = results;
    }

}
