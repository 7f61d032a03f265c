/*
 * Top-level record for a similar-headlines response. Gson fills the identifiers from "i_id",
 * "mtcode" and "c_id" and turns the "similar_news_headlines" array into SimilarNewsHeadline
 * objects, each decoded with that class's own key mapping. The accessors expose the fields with no
 * checks or copies.
 */
package com.weldadex.model.headline_more_like_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HeadlineMoreLikeResult implements Serializable {

    @SerializedName("i_id")
    @Expose
    private Integer iId;
    @SerializedName("mtcode")
    @Expose
    private String mtcode;
    @SerializedName("c_id")
    @Expose
    private Integer cId;
    /**
     * Stays null when the array key is absent, so check for null before iterating; an empty JSON
     * array gives an empty list instead.
     */
    @SerializedName("similar_news_headlines")
    @Expose
    private List<SimilarNewsHeadline> similarNewsHeadlines = null;
    private final static long serialVersionUID = 5876638926671502069L;

    public Integer getIId() {
        return iId;
    }

    public void setIId(Integer iId) {
        this.iId = iId;
    }

    public String getMtcode() {
        return mtcode;
    }

    public void setMtcode(String mtcode) {
        this.mtcode = mtcode;
    }

    public List<SimilarNewsHeadline> getSimilarNewsHeadlines() {
        return similarNewsHeadlines;
    }

    public void setSimilarNewsHeadlines(List<SimilarNewsHeadline> similarNewsHeadlines) {
        this.similarNewsHeadlines = similarNewsHeadlines;
    }

    public Integer getCId() {
        return cId;
    }

    public void setCId(Integer cId) {
        this.cId = cId;
    }

}
