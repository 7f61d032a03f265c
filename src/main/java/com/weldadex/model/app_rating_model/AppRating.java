/*
 * Maps an app-rating reply: Gson fills count and the AppRatingResult list from the "count" and
 * "results" keys.
 */
package com.weldadex.model.app_rating_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppRating implements Serializable {

    /**
     * Boxed Integer, so a missing "count" leaves null here rather than 0.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Null, not empty, when the reply carries no "results" key; check before iterating.
     */
    @SerializedName("results")
    @Expose
    private List<AppRatingResult> results = null;
    private final static long serialVersionUID = 7156363897312300819L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<AppRatingResult> getResults() {
        return results;
    }

    public void setResults(List<AppRatingResult> results) {
        this.results = results;
    }

}
