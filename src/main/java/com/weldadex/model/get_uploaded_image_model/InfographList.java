/*
 * Represents one element of the uploaded-image list. Gson fills the source URL, probability,
 * device id and fetched URL from JSON, and a separate selection flag is kept on the object
 * alongside them.
 */
package com.weldadex.model.get_uploaded_image_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfographList implements Serializable {

    @SerializedName("source_url")
    @Expose
    private String sourceUrl;
    /**
     * The key starts with a capital P, and Gson key matching is case-sensitive, so a lowercase
     * "probability" key would leave this null.
     */
    @SerializedName("Probability")
    @Expose
    private Integer probability;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("fetched_url")
    @Expose
    private String fetchedUrl;

    //Internal use
    private Boolean isSelected=false;

    private final static long serialVersionUID = 2479345137261006744L;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public Integer getProbability() {
        return probability;
    }

    public void setProbability(Integer probability) {
        this.probability = probability;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFetchedUrl() {
        return fetchedUrl;
    }

    public void setFetchedUrl(String fetchedUrl) {
        this.fetchedUrl = fetchedUrl;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
