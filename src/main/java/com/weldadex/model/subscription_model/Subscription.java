package com.weldadex.model.subscription_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Subscription implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<SubscriptionResult> results = null;
    private final static long serialVersionUID = -1585956918427698856L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<SubscriptionResult> getResults() {
        return results;
    }

    public void setResults(List<SubscriptionResult> results) {
        this.results = results;
    }

}
