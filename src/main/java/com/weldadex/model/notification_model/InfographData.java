/*
 * Holds one infograph record as Gson reads it from JSON, reached through the infograph_data list
 * of AppNotificationResult. Scalar fields keep counts, ids, text and links as boxed values. Five
 * list fields hold TopicsGroup, Topic, GeoPolitical, Entity and CustomMetaTag elements. Every
 * field has @Expose and an exact @SerializedName, so Gson's key matching, not the Java field name,
 * decides what gets filled. Nothing here computes or checks values, and each accessor reads or
 * replaces one field.
 */
package com.weldadex.model.notification_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InfographData implements Serializable {
    /**
     * Java serialization checks this value when an InfographData object is read back, so changing
     * it makes previously serialized objects fail to load.
     */
    private final static long serialVersionUID = -8599924354699809774L;
    @SerializedName("category")
    @Expose
    private String category;

    /**
     * The rating is a Double while the counters below are Integers. A fractional JSON number such
     * as 4.5 fits here, but the same value under viewCount makes Gson fail to parse the whole
     * record.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;

    @SerializedName("viewCount")
    @Expose
    private Integer viewCount;

    /**
     * This key is all lower case, unlike viewCount and shareCount. Gson needs the exact spelling,
     * so keep the key as it is when renaming the field.
     */
    @SerializedName("likecount")
    @Expose
    private Integer likecount;

    @SerializedName("shareCount")
    @Expose
    private Integer shareCount;

    @SerializedName("unlikeCount")
    @Expose
    private Integer unlikeCount;

    @SerializedName("hash_id")
    @Expose
    private String hashId;

    /**
     * Gson sets fields by reflection on the field itself. The accessor names getIId, getPId and
     * getCId can change without affecting JSON mapping, but these keys cannot.
     */
    @SerializedName("i_id")
    @Expose
    private Integer iId;

    @SerializedName("p_id")
    @Expose
    private Integer pId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("c_id")
    @Expose
    private Integer cId;

    @SerializedName("status_id")
    @Expose
    private Integer statusId;

    @SerializedName("source_id")
    @Expose
    private Integer sourceId;

    /**
     * Kept as the raw JSON string, so any text the server sends is stored as it is, with no date
     * check.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;

    @SerializedName("parentinfograph")
    @Expose
    private String parentinfograph;

    @SerializedName("share_url")
    @Expose
    private String shareUrl;

    /**
     * This key mixes cases, so it must stay exactly as written for Gson to match it.
     */
    @SerializedName("source_URL")
    @Expose
    private String sourceURL;

    @SerializedName("internal_url")
    @Expose
    private String internalUrl;

    @SerializedName("external_url")
    @Expose
    private String externalUrl;

    @SerializedName("mt_id")
    @Expose
    private Integer mtId;

    @SerializedName("mtcode")
    @Expose
    private String mtcode;

    @SerializedName("mtcode_sort_order")
    @Expose
    private Integer mtcodeSortOrder;

    @SerializedName("content_type")
    @Expose
    private String contentType;

    @SerializedName("minutes_to_read")
    @Expose
    private Integer minutesToRead;

    /**
     * Boxed, so an absent key leaves it null rather than false. Using it directly in a condition
     * without a null check throws NullPointerException.
     */
    @SerializedName("bookmark_Flag")
    @Expose
    private Boolean bookmarkFlag;

    /**
     * The key is capitalised in the JSON and must not be normalised to rotaOrder, or the field
     * stays null.
     */
    @SerializedName("RotaOrder")
    @Expose
    private Integer rotaOrder;

    @SerializedName("appstatus_id")
    @Expose
    private Integer appstatusId;

    @SerializedName("share_string")
    @Expose
    private String shareString;

    /**
     * Each list starts as null and stays null when its key is missing from the JSON, which callers
     * must tell apart from an empty array.
     */
    @SerializedName("topics_group")
    @Expose
    private List<com.weldadex.model.notification_model.TopicsGroup> topicsGroup = null;

    @SerializedName("topics")
    @Expose
    private List<com.weldadex.model.notification_model.Topic> topics = null;

    @SerializedName("geoPolitical")
    @Expose
    private List<com.weldadex.model.notification_model.GeoPolitical> geoPolitical = null;

    @SerializedName("entity")
    @Expose
    private List<com.weldadex.model.notification_model.Entity> entity = null;

    @SerializedName("customMetaTags")
    @Expose
    private List<com.weldadex.model.notification_model.CustomMetaTag> customMetaTags = null;

    /**
     * These fields are declared after the lists, and their accessors come first in the class.
     * Neither order matters to Gson, which maps by key.
     */
    @SerializedName("uploaded_by")
    @Expose
    private String uploadedBy;

    @SerializedName("user_device_id")
    @Expose
    private String userDeviceId;

    /**
     * Each accessor only reads or replaces its one field without copying, defaulting or checking,
     * so null passes straight through in both directions.
     */
    public Boolean getBookmarkFlag() {
        return bookmarkFlag;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public void setBookmarkFlag(Boolean bookmarkFlag) {
        this.bookmarkFlag = bookmarkFlag;
    }


    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getLikecount() {
        return likecount;
    }

    public void setLikecount(Integer likecount) {
        this.likecount = likecount;
    }

    public Integer getUnlikeCount() {
        return unlikeCount;
    }

    public void setUnlikeCount(Integer unlikeCount) {
        this.unlikeCount = unlikeCount;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public Integer getIId() {
        return iId;
    }

    public void setIId(Integer iId) {
        this.iId = iId;
    }

    public Integer getPId() {
        return pId;
    }

    public void setPId(Integer pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCId() {
        return cId;
    }

    public void setCId(Integer cId) {
        this.cId = cId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getParentinfograph() {
        return parentinfograph;
    }

    public void setParentinfograph(String parentinfograph) {
        this.parentinfograph = parentinfograph;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    public String getInternalUrl() {
        return internalUrl;
    }

    public void setInternalUrl(String internalUrl) {
        this.internalUrl = internalUrl;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public Integer getMtId() {
        return mtId;
    }

    public void setMtId(Integer mtId) {
        this.mtId = mtId;
    }

    public String getMtcode() {
        return mtcode;
    }

    public void setMtcode(String mtcode) {
        this.mtcode = mtcode;
    }

    public Integer getMtcodeSortOrder() {
        return mtcodeSortOrder;
    }

    public void setMtcodeSortOrder(Integer mtcodeSortOrder) {
        this.mtcodeSortOrder = mtcodeSortOrder;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Integer getMinutesToRead() {
        return minutesToRead;
    }

    public void setMinutesToRead(Integer minutesToRead) {
        this.minutesToRead = minutesToRead;
    }

    public Integer getRotaOrder() {
        return rotaOrder;
    }

    public void setRotaOrder(Integer rotaOrder) {
        this.rotaOrder = rotaOrder;
    }

    public Integer getAppstatusId() {
        return appstatusId;
    }

    public void setAppstatusId(Integer appstatusId) {
        this.appstatusId = appstatusId;
    }

    public String getShareString() {
        return shareString;
    }

    public void setShareString(String shareString) {
        this.shareString = shareString;
    }

    /**
     * The list getters and setters hand over the same reference both ways. A list passed to a
     * setter and later changed by its caller changes this record too, and so does editing a list
     * returned by a getter.
     */
    public List<com.weldadex.model.notification_model.TopicsGroup> getTopicsGroup() {
        return topicsGroup;
    }

    public void setTopicsGroup(List<com.weldadex.model.notification_model.TopicsGroup> topicsGroup) {
        this.topicsGroup = topicsGroup;
    }

    public List<com.weldadex.model.notification_model.Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<com.weldadex.model.notification_model.Topic> topics) {
        this.topics = topics;
    }

    public List<com.weldadex.model.notification_model.GeoPolitical> getGeoPolitical() {
        return geoPolitical;
    }

    public void setGeoPolitical(List<com.weldadex.model.notification_model.GeoPolitical> geoPolitical) {
        this.geoPolitical = geoPolitical;
    }

    public List<com.weldadex.model.notification_model.Entity> getEntity() {
        return entity;
    }

    public void setEntity(List<com.weldadex.model.notification_model.Entity> entity) {
        this.entity = entity;
    }

    public List<com.weldadex.model.notification_model.CustomMetaTag> getCustomMetaTags() {
        return customMetaTags;
    }

    public void setCustomMetaTags(List<com.weldadex.model.notification_model.CustomMetaTag> customMetaTags) {
        this.customMetaTags = customMetaTags;
    }


}
