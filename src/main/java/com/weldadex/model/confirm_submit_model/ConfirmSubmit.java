/*
 * Maps a confirm-submit reply, with Gson filling count and the ConfirmSubmitResult list from the
 * "count" and "results" keys.
 */
package com.weldadex.model.confirm_submit_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfirmSubmit implements Serializable {

    /**
     * Null when the reply omits "count"; read it as an int only after a null check.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Stays null if "results" is missing, since Gson leaves an absent field at its initial value.
     */
    @SerializedName("results")
    @Expose
    private List<ConfirmSubmitResult> results = null;
    private final static long serialVersionUID = 3574389155662424761L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<ConfirmSubmitResult> getResults() {
        return results;
    }

    public void setResults(List<ConfirmSubmitResult> results) {
        this.results = results;
    }

}
