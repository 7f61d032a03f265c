/*
 * Maps an enquiry reply whose results are the translated form labels; Gson reads them from
 * "results" and the total from "count".
 */
package com.weldadex.model.enquiry_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Enquiry implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Kept in the server's order, which matters because the form reads each label by its index.
     */
    @SerializedName("results")
    @Expose
    private List<EnquiryResult> results = null;
    /**
     * A fixed value keeps serialized copies readable while the fields stay the same.
     */
    private final static long serialVersionUID = 2081597737882643154L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<EnquiryResult> getResults() {
        return results;
    }

    public void setResults(List<EnquiryResult> results) {
        this.results = results;
    }

}
