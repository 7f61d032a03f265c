/*
 * Maps a tag reply, with Gson filling count and the GetTagResult list from "count" and "results".
 */
package com.weldadex.model.get_tag_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetTag implements Serializable {

    /**
     * Null, not 0, when "count" is absent, because the type is boxed.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Null when "results" is absent; an empty array gives an empty list instead.
     */
    @SerializedName("results")
    @Expose
    private List<GetTagResult> results = null;
    private final static long serialVersionUID = 7565752404540730366L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<GetTagResult> getResults() {
        return results;
    }

    public void setResults(List<GetTagResult> results) {
        this.results = results;
    }

}
