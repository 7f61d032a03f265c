/*
 * Describes one topic tag on a similar item: its numeric "t_id", its "topic_code" and a "filter"
 * string, each bound by Gson to the annotated JSON key.
 */
package com.weldadex.model.more_like_this_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable
{

    /**
     * A missing or null "t_id" leaves this null, and unboxing it to an int throws
     * NullPointerException.
     */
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
