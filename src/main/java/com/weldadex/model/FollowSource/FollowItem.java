/*
 * Holds one reply of follow sources as Gson reads it, with count and results filled from the keys
 * of the same name.
 */
package com.weldadex.model.FollowSource;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FollowItem implements Serializable {

    /**
     * Boxed, so it stays null when the reply has no "count"; unboxing it then throws.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Stays null when "results" is absent, so callers need a null check before looping.
     */
    @SerializedName("results")
    @Expose
    private List<FollowItemResult> results = null;
    private final static long serialVersionUID = 2833418935435403346L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<FollowItemResult> getResults() {
        return results;
    }

    public void setResults(List<FollowItemResult> results) {
        this.results = results;
    }

}
