/*
 * Holds one JSON object of a submit-confirmation response, filled by Gson. Each field is bound to
 * the key named in its @SerializedName annotation, and each getter and setter only reads or writes
 * that one field. The tag-like values (custom meta tags, topic, geo-political, entity and raw
 * list) arrive here as single strings, not lists.
 */
package com.weldadex.model.confirm_submit_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmSubmitResult implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("source_url")
    @Expose
    private String sourceUrl;
    @SerializedName("external_url")
    @Expose
    private String externalUrl;
    @SerializedName("custom_meta_tags")
    @Expose
    private String customMetaTags;
    @SerializedName("topic")
    @Expose
    private String topic;
    @SerializedName("geo_political")
    @Expose
    private String geoPolitical;
    @SerializedName("entity")
    @Expose
    private String entity;
    @SerializedName("raw_list")
    @Expose
    private String rawList;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    /**
     * This is a boxed Integer, so a missing or null "status" key leaves it null, and unboxing that
     * into an int throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;


    /**
     * A fixed Java-serialization version id. Keeping it lets streams written before a compatible
     * field change still load; changing it makes them fail with InvalidClassException.
     */
    private final static long serialVersionUID = -8991637592000600965L;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getCustomMetaTags() {
        return customMetaTags;
    }

    public void setCustomMetaTags(String customMetaTags) {
        this.customMetaTags = customMetaTags;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getGeoPolitical() {
        return geoPolitical;
    }

    public void setGeoPolitical(String geoPolitical) {
        this.geoPolitical = geoPolitical;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRawList() {
        return rawList;
    }

    public void setRawList(String rawList) {
        this.rawList = rawList;
    }
}
