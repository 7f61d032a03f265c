/*
 * Wraps the lookup reply for an uploaded URL; Gson fills count and the GetTitleDescriptionResult
 * list from "count" and "results".
 */
package com.weldadex.model.get_title_description_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetTitleDescription implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Null when "results" is absent, so check it before reading the first title and description.
     */
    @SerializedName("results")
    @Expose
    private List<GetTitleDescriptionResult> results = null;
    /**
     * A fixed value keeps serialized copies of this class readable while its fields stay the same.
     */
    private final static long serialVersionUID = -7255638535874414031L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<GetTitleDescriptionResult> getResults() {
        return results;
    }

    public void setResults(List<GetTitleDescriptionResult> results) {
        this.results = results;
    }

}
