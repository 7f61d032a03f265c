package com.weldadex.model.notification_preference_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Notification_Preference implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<Notification_Preference_Result> results = null;
    private final static long serialVersionUID = 5962618465049113768L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Notification_Preference_Result> getResults() {
        return results;
    }

    public void setResults(List<Notification_Preference_Result> results) {
        this.results = results;
    }

}
