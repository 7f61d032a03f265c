/*
 * Holds one notification preference record as Gson reads it from or writes it to JSON, with each
 * field bound to the exact key in its SerializedName annotation and plain getter and setter pairs
 * around the fields. The fields use boxed types, so a missing key stays null instead of becoming 0
 * or false, and callers must null-check before unboxing.
 */
package com.weldadex.model.notification_preference_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notification_Preference_Result implements Serializable {

    /**
     * Fixed so that Java serialization stays compatible while the fields change compatibly;
     * altering it makes previously serialized instances fail to load.
     */
    private final static long serialVersionUID = 2436043383072022295L;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("device_id")
    @Expose
    private Integer deviceId;

    @SerializedName("is_selected")
    @Expose
    private Boolean isSelected;

    @SerializedName("all_flag")
    @Expose
    private Boolean allFlag;

    @SerializedName("master_topic")
    @Expose
    private Integer masterTopic;

    @SerializedName("master_topic_code")
    @Expose
    private String masterTopicCode;

    /**
     * This is a separate JSON key from device_id, so the integer and string device identifiers are
     * mapped and stored independently of each other.
     */
    @SerializedName("deviceID")
    @Expose
    private String deviceID;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getMasterTopic() {
        return masterTopic;
    }

    public void setMasterTopic(Integer masterTopic) {
        this.masterTopic = masterTopic;
    }

    public String getMasterTopicCode() {
        return masterTopicCode;
    }

    public void setMasterTopicCode(String masterTopicCode) {
        this.masterTopicCode = masterTopicCode;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public Boolean getAllFlag() {
        return allFlag;
    }

    public void setAllFlag(Boolean allFlag) {
        this.allFlag = allFlag;
    }
}
