package com.weldadex.model.infograph_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Infograph implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<InfographResult> results = null;
    private final static long serialVersionUID = -4454966104747825165L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<InfographResult> getResults() {
        return results;
    }

    public void setResults(List<InfographResult> results) {
        this.results = results;
    }

}
