/*
 * Holds one topic reference inside a similar headline. Gson fills the numeric id from "t_id" and
 * the two text values from "topic_code" and "filter", and leaves any missing one null. The
 * accessors read and write the fields directly, and being Serializable lets it go through
 * serialization inside a headline entry.
 */
package com.weldadex.model.headline_more_like_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable {

    @SerializedName("t_id")
    @Expose
    private Integer tId;
    @SerializedName("topic_code")
    @Expose
    private String topicCode;
    @SerializedName("filter")
    @Expose
    private String filter;
    private final static long serialVersionUID = -8485679663533112986L;

    public Integer getTId() {
        return tId;
    }

    public void setTId(Integer tId) {
        this.tId = tId;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

}
