package com.weldadex.model.upcoming_feature_feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UpcomingFeatureFeedback implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<UpcomingFeatureFeedbackResult> results = null;
    private final static long serialVersionUID = 8646020787059160942L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<UpcomingFeatureFeedbackResult> getResults() {
        return results;
    }

    public void setResults(List<UpcomingFeatureFeedbackResult> results) {
        this.results = results;
    }

}
