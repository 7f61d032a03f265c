/*
 * Holds one topic entry from JSON via Gson, with a t_id number, a topic_code string and a filter
 * string; SearchResult keeps a list of these under topics.
 */
package com.weldadex.model.search_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable {

    private final static long serialVersionUID = -8485679663533112986L;

    @SerializedName("t_id")
    @Expose
    private Integer tId;

    @SerializedName("topic_code")
    @Expose
    private String topicCode;

    @SerializedName("filter")
    @Expose
    private String filter;

    /**
     * These accessors are named getTId and setTId after the tId field, and the getter returns null
     * when t_id was absent.
     */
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
