/*
 * Holds one element of the topics list in InfographData, keeping only its topic_code string. Gson
 * sets it by JSON key, and it stays null when that key is absent.
 */
package com.weldadex.model.notification_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable {
    private final static long serialVersionUID = 6882971486454840638L;
    @SerializedName("topic_code")
    @Expose
    private String topicCode;

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }
}
