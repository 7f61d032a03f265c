/*
 * Carries one entry of SubscriptionResult's "topics" array: a numeric t_id, a topic_code string
 * and a filter string, each left null when its key is missing from the JSON.
 */
package com.weldadex.model.subscription_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable
{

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

    /**
     * The name follows the field; Gson reads "t_id" through the annotation, so this accessor does
     * not affect parsing.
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
