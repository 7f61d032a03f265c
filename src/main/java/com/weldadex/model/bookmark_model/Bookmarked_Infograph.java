/*
 * Carries a reply of bookmarked infographs: Gson fills count and the Bookmarked_Infograph_Result
 * list from "count" and "results".
 */
package com.weldadex.model.bookmark_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Bookmarked_Infograph implements Serializable {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Null, not empty, when "results" is absent. Its elements must also be Serializable for this
     * object to be serialized.
     */
    @SerializedName("results")
    @Expose
    private List<Bookmarked_Infograph_Result> results = null;
    /**
     * A fixed value keeps serialized copies of this class readable as long as its fields stay the
     * same.
     */
    private final static long serialVersionUID = -5794790576335385176L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Bookmarked_Infograph_Result> getResults() {
        return results;
    }

    public void setResults(List<Bookmarked_Infograph_Result> results) {
        this.results = results;
    }

}
