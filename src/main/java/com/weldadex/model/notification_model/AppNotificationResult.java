/*
 * Holds one notification record that Gson maps to and from JSON. Each field is bound to one JSON
 * key by its @SerializedName. Every field also carries @Expose, so it is still read and written
 * when Gson is built to skip fields without that annotation. The class only stores values and does
 * not validate, parse or default them. Its infograph_data entries are kept as InfographData
 * objects.
 */
package com.weldadex.model.notification_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppNotificationResult implements Serializable {
    /**
     * Java serialization compares this value when reading an object back, so changing it makes
     * instances written under the old value fail to load.
     */
    private final static long serialVersionUID = 6456521863036562336L;
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * The flags are boxed Booleans, so a key that is missing or null in the JSON leaves them null.
     * Unboxing them without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("notificationClearFlag")
    private Boolean notificationClearFlag;

    @Expose
    @SerializedName("infograph")
    private Integer infograph;

    @Expose
    @SerializedName("notificationReadFlag")
    private Boolean notificationReadFlag;

    /**
     * This list starts as null and stays null when the JSON has no infograph_data key, so callers
     * must tell an absent list from an empty one. The getter and setter pass the same list
     * reference through without copying it.
     */
    @Expose
    @SerializedName("infograph_data")
    private List<com.weldadex.model.notification_model.InfographData> infographData = null;

    @Expose
    @SerializedName("device_id")
    private String deviceId;

    /**
     * Dates are kept as the raw JSON strings, and no format is checked or parsed here.
     */
    @Expose
    @SerializedName("date_created")
    private String dateCreated;

    /**
     * This key starts with a capital letter and Gson matches keys by exact case, so renaming the
     * key to fit the others would stop this field from being filled.
     */
    @Expose
    @SerializedName("Active_till_date")
    private String activeTillDate;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("notification_string")
    private String notificationString;

    @Expose
    @SerializedName("launch_screen")
    private String launchScreen;

    @Expose
    @SerializedName("isGlobal")
    private Boolean isGlobal;

    @Expose
    @SerializedName("relatedTo")
    private String relatedTo;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getInfograph() {
        return infograph;
    }

    public void setInfograph(Integer infograph) {
        this.infograph = infograph;
    }

    public Boolean getNotificationReadFlag() {
        return notificationReadFlag;
    }

    public void setNotificationReadFlag(Boolean notificationReadFlag) {
        this.notificationReadFlag = notificationReadFlag;
    }

    public Boolean getNotificationClearFlag() {
        return notificationClearFlag;
    }

    public void setNotificationClearFlag(Boolean notificationClearFlag) {
        this.notificationClearFlag = notificationClearFlag;
    }

    public List<com.weldadex.model.notification_model.InfographData> getInfographData() {
        return infographData;
    }

    public void setInfographData(List<com.weldadex.model.notification_model.InfographData> infographData) {
        this.infographData = infographData;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getActiveTillDate() {
        return activeTillDate;
    }

    public void setActiveTillDate(String activeTillDate) {
        this.activeTillDate = activeTillDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotificationString() {
        return notificationString;
    }

    public void setNotificationString(String notificationString) {
        this.notificationString = notificationString;
    }

    public String getLaunchScreen() {
        return launchScreen;
    }

    public void setLaunchScreen(String launchScreen) {
        this.launchScreen = launchScreen;
    }

    public Boolean getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(Boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    public String getRelatedTo() {
        return relatedTo;
    }

    public void setRelatedTo(String relatedTo) {
        this.relatedTo = relatedTo;
    }


}
