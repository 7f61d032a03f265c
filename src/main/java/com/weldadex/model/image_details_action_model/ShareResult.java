/*
 * Data holder filled by Gson from a JSON object through the @SerializedName keys, or by hand
 * through the setters; every accessor reads or writes a single field with no checks.
 */
package com.weldadex.model.image_details_action_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareResult {

    /**
     * Boxed so an absent or JSON-null share_id stays null instead of 0.
     */
    @SerializedName("share_id")
    @Expose
    private Integer shareId;
    /**
     * As Object this holds whatever Gson builds from the JSON value, a Double for a number by
     * default; casting that straight to Integer throws ClassCastException, so check the runtime
     * type first.
     */
    @SerializedName("users")
    @Expose
    private Object users;
    @SerializedName("infograph")
    @Expose
    private Object infograph;
    @SerializedName("useraudit")
    @Expose
    private Object useraudit;
    /**
     * Date and device id are both kept as the JSON sends them, without parsing or format checks.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("device_id")
    @Expose
    private String deviceId;

    public Integer getShareId() {
        return shareId;
    }

    public void setShareId(Integer shareId) {
        this.shareId = shareId;
    }

    public Object getUsers() {
        return users;
    }

    public void setUsers(Object users) {
        this.users = users;
    }

    public Object getInfograph() {
        return infograph;
    }

    public void setInfograph(Object infograph) {
        this.infograph = infograph;
    }

    public Object getUseraudit() {
        return useraudit;
    }

    public void setUseraudit(Object useraudit) {
        this.useraudit = useraudit;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
