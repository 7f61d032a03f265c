/*
 * Describes one master topic as Gson reads it from JSON: a numeric "mt_id", a "master_topic_code",
 * a "filter" string and the "master_topic" text. Each field maps to the key in its
 * @SerializedName, and keys absent from the JSON leave their field null.
 */
package com.weldadex.model.master_topics_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MasterTopicsResult implements Serializable
{

    /**
     * Declared as Integer rather than int, so a missing id shows up as null instead of a
     * misleading 0.
     */
    @SerializedName("mt_id")
    @Expose
    private Integer mtId;
    @SerializedName("master_topic_code")
    @Expose
    private String masterTopicCode;
    @SerializedName("filter")
    @Expose
    private String filter;
    @SerializedName("master_topic")
    @Expose
    private String masterTopic;
    private final static long serialVersionUID = 9011791972658382390L;

    public Integer getMtId() {
        return mtId;
    }

    public void setMtId(Integer mtId) {
        this.mtId = mtId;
    }

    public String getMasterTopicCode() {
        return masterTopicCode;
    }

    public void setMasterTopicCode(String masterTopicCode) {
        this.masterTopicCode = masterTopicCode;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getMasterTopic() {
        return masterTopic;
    }

    public void setMasterTopic(String masterTopic) {
        this.masterTopic = masterTopic;
    }

}
