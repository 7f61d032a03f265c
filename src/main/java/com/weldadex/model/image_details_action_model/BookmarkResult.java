/*
 * Data holder that Gson fills from a JSON object, matching each field to the key named in its
 * @SerializedName; the setters let code build or change one by hand. Each accessor reads or writes
 * exactly one field with no checks, so any key absent from the JSON leaves its field null.
 */
package com.weldadex.model.image_details_action_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookmarkResult {

    /**
     * Integer rather than int, so a missing or null bm_id stays null instead of 0; unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("bm_id")
    @Expose
    private Integer bmId;
    @SerializedName("users")
    @Expose
    private Integer users;
    @SerializedName("infograph")
    @Expose
    private Integer infograph;
    @SerializedName("useraudit")
    @Expose
    private Integer useraudit;
    /**
     * Kept as the raw JSON string; no date parsing or format check happens here.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("device_id")
    @Expose
    private String deviceId;

    public Integer getBmId() {
        return bmId;
    }

    public void setBmId(Integer bmId) {
        this.bmId = bmId;
    }

    public Integer getUsers() {
        return users;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }

    public Integer getInfograph() {
        return infograph;
    }

    public void setInfograph(Integer infograph) {
        this.infograph = infograph;
    }

    public Integer getUseraudit() {
        return useraudit;
    }

    public void setUseraudit(Integer useraudit) {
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
