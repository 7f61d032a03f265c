package com.weldadex.model.keyword_tag_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TagDetails implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<TagDetailsResult> results = null;
    private final static long serialVersionUID = 1546123700689530325L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<TagDetailsResult> getResults() {
        return results;
    }

    public void setResults(List<TagDetailsResult> results) {
        this.results = results;
    }

}
