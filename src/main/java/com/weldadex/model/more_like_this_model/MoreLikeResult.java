/*
 * Wraps a response that pairs one "i_id" and "mtcode" with a list of SimilarInfograph entries,
 * which Gson parses from the "similarInfographs" array.
 */
package com.weldadex.model.more_like_this_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MoreLikeResult implements Serializable
{

    /**
     * Boxed, so an absent "i_id" reads as null rather than 0.
     */
    @SerializedName("i_id")
    @Expose
    private Integer iId;
    @SerializedName("mtcode")
    @Expose
    private String mtcode;
    /**
     * Null, not empty, when the JSON omits "similarInfographs", so check it before iterating.
     */
    @SerializedName("similarInfographs")
    @Expose
    private List<SimilarInfograph> similarInfographs = null;
    private final static long serialVersionUID = 4516267340262904640L;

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

    public List<SimilarInfograph> getSimilarInfographs() {
        return similarInfographs;
    }

    public void setSimilarInfographs(List<SimilarInfograph> similarInfographs) {
        this.similarInfographs = similarInfographs;
    }

}
