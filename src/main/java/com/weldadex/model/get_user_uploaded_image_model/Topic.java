package com.weldadex.model.get_user_uploaded_image_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element type of UserUploadedInfographResult's "topic" list, so it must stay Serializable. It
 * wraps one "topic" string, which stays null when the key is absent.
 */
public class Topic implements Serializable {

    @SerializedName("topic")
    @Expose
    private String topic;
    private final static long serialVersionUID = 3777389070403593258L;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

}
