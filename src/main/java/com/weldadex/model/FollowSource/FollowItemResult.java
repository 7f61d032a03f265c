/*
 * Gson maps one source-subscription record onto this class: the JSON keys subscription_id,
 * source_id, device_id, users and date_created fill the matching fields. Each field carries
 * @Expose, so it is included even when Gson is set to handle only exposed fields. The boxed
 * Integer fields stay null when a key is absent, and Serializable lets an instance be stored in a
 * Bundle or Intent extra.
 */
package com.weldadex.model.FollowSource;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowItemResult implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private final static long serialVersionUID = -6941295062335748410L;
    @SerializedName("subscription_id")
    @Expose
    private Integer subscriptionId;
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("users")
    @Expose
    private Integer users;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;

    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Integer subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getUsers() {
        return users;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

}
