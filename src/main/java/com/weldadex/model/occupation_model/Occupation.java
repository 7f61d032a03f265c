package com.weldadex.model.occupation_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Occupation implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<OccupationResult> results = null;
    private final static long serialVersionUID = -3079144881696445587L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<OccupationResult> getResults() {
        return results;
    }

    public void setResults(List<OccupationResult> results) {
        this.results = results;
    }

}
