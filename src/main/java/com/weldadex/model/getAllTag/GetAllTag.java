/*
 * Maps a reply listing every tag: Gson fills count and the GetAllTagResult list from the "count"
 * and "results" keys.
 */
package com.weldadex.model.getAllTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAllTag implements Serializable {

    /**
     * Boxed, so it is null rather than 0 when the reply has no "count".
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Left null when "results" is missing, so callers must check it before use.
     */
    @SerializedName("results")
    @Expose
    private List<GetAllTagResult> results = null;
    private final static long serialVersionUID = -6224574250913641141L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<GetAllTagResult> getResults() {
        return results;
    }

    public void setResults(List<GetAllTagResult> results) {
        this.results = results;
    }

}
