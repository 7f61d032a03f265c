/*
 * Describes one topic by its numeric "t_id", its "topic_code" and a "filter" string, all mapped
 * from JSON by Gson through the annotated keys.
 */
package com.weldadex.model.keyword_tag_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable
{

    /**
     * This is a boxed Integer, so a missing or null "t_id" gives null, and unboxing it into an int
     * throws NullPointerException.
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
