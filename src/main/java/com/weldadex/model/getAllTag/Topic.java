/*
 * A Gson holder for a single "topic_code" string, read and written through one getter and one
 * setter, and Serializable under a fixed version id.
 */
package com.weldadex.model.getAllTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable {

    @SerializedName("topic_code")
    @Expose
    private String topicCode;
    private final static long serialVersionUID = 6882971486454840638L;

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

}
