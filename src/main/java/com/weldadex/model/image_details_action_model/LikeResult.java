/*
 * Data holder Gson fills from a JSON object by the @SerializedName keys, also settable by hand;
 * each accessor reads or writes one field and validates nothing.
 */
package com.weldadex.model.image_details_action_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeResult {

    @SerializedName("like_id")
    @Expose
    private Integer likeId;
    /**
     * users, infograph and useraudit are typed Object, so Gson keeps whatever shape the JSON has:
     * with default handling a number becomes a Double (5 reads back as 5.0) and a nested object
     * becomes a map.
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
     * Raw JSON text; nothing here parses it into a date.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("device_id")
    @Expose
    private String deviceId;

    public Integer getLikeId() {
        return likeId;
    }

    public void setLikeId(Integer likeId) {
        this.likeId = likeId;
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
