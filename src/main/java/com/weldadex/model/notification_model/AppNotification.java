package com.weldadex.model.notification_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppNotification implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<AppNotificationResult> results = null;
    private final static long serialVersionUID = 1422378707143044681L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<AppNotificationResult> getResults() {
        return results;
    }

    public void setResults(List<AppNotificationResult> results) {
        this.results = results;
    }

}
