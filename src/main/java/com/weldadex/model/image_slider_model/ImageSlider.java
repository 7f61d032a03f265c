package com.weldadex.model.image_slider_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageSlider implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("results")
    @Expose
    private List<ImageSliderResult> results = null;
    private final static long serialVersionUID = 6527616905287679666L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<ImageSliderResult> getResults() {
        return results;
    }

    public void setResults(List<ImageSliderResult> results) {
        this.results = results;
    }

}
