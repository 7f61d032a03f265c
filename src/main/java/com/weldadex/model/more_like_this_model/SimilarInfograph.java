/*
 * Carries one similar item as Gson parses it: ids, URLs, reading and display data, counters, flags
 * and tag lists. Each field is bound to the exact JSON key named in its @SerializedName. Every
 * numeric and flag field is boxed (Integer, Double, Boolean), so a key missing from the JSON
 * leaves null rather than 0 or false, and unboxing such a value throws NullPointerException.
 * Accessors only read and store fields; nothing here validates or converts a value.
 */
package com.weldadex.model.more_like_this_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SimilarInfograph implements Serializable
{

    /**
     * Uses the same key "i_id" that MoreLikeResult uses for its own id field.
     */
    @SerializedName("i_id")
    @Expose
    private Integer iId;
    @SerializedName("external_url")
    @Expose
    private String externalUrl;
    /**
     * Kept as the raw "mtcode_sort_order" number; this class does no sorting with it.
     */
    @SerializedName("mtcode_sort_order")
    @Expose
    private Integer mtcodeSortOrder;
    @SerializedName("mt_id")
    @Expose
    private Integer mtId;
    @SerializedName("mtcode")
    @Expose
    private String mtcode;
    @SerializedName("minutes_to_read")
    @Expose
    private Integer minutesToRead;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    /**
     * The JSON key is "RotaOrder" with a capital R, and Gson matches keys case-sensitively, so
     * changing the case here would leave the field null.
     */
    @SerializedName("RotaOrder")
    @Expose
    private Integer rotaOrder;
    /**
     * "appstatus_id" and the later "status_id" are separate keys held in separate fields, and this
     * class does not relate them.
     */
    @SerializedName("appstatus_id")
    @Expose
    private Integer appstatusId;
    @SerializedName("share_string")
    @Expose
    private String shareString;
    /**
     * The five tag lists (topics_group, topics, geoPolitical, entity, customMetaTags) each map to
     * a JSON array and start as null, so an absent array stays null rather than becoming an empty
     * list.
     */
    @SerializedName("topics_group")
    @Expose
    private List<TopicsGroup> topicsGroup = null;
    @SerializedName("topics")
    @Expose
    private List<Topic> topics = null;
    @SerializedName("geoPolitical")
    @Expose
    private List<GeoPolitical> geoPolitical = null;
    @SerializedName("entity")
    @Expose
    private List<Entity> entity = null;
    @SerializedName("customMetaTags")
    @Expose
    private List<CustomMetaTag> customMetaTags = null;
    @SerializedName("internal_url")
    @Expose
    private String internalUrl;
    /**
     * The key "source_URL" uses upper-case URL, unlike the lower-case "internal_url" and
     * "share_url", and each must match the JSON exactly.
     */
    @SerializedName("source_URL")
    @Expose
    private String sourceURL;
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
    /**
     * Held as a plain string, not a nested object; no lookup of any parent happens here.
     */
    @SerializedName("parentinfograph")
    @Expose
    private String parentinfograph;
    /**
     * Kept as the raw JSON string with no date parsing, so its format is whatever the JSON holds.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("c_id")
    @Expose
    private Integer cId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("p_id")
    @Expose
    private Integer pId;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    /**
     * The four counters use mixed key casing ("shareCount", "unlikeCount", "likecount",
     * "viewCount"); "likecount" is all lower-case and must stay that way to match.
     */
    @SerializedName("shareCount")
    @Expose
    private Integer shareCount;
    @SerializedName("unlikeCount")
    @Expose
    private Integer unlikeCount;
    @SerializedName("likecount")
    @Expose
    private Integer likecount;
    @SerializedName("viewCount")
    @Expose
    private Integer viewCount;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * A boxed Double, so a missing "rating" gives null, and it should only be compared or
     * formatted after a null check.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("user_device_id")
    @Expose
    private String userDeviceId;
    @SerializedName("uploaded_by")
    @Expose
    private String uploadedBy;
    /**
     * The key "bookmark_Flag" mixes an underscore with a capital F and must match the JSON
     * exactly; null here means the key was absent, which is distinct from false.
     */
    @SerializedName("bookmark_Flag")
    @Expose
    private Boolean bookmarkFlag;
    @SerializedName("admob")
    @Expose
    private Boolean admob;
    /**
     * Its accessors keep the underscore (getFb_ad and setFb_ad), unlike the camel-case names used
     * for the other fields.
     */
    @SerializedName("fb_ad")
    @Expose
    private Boolean fb_ad;
    /**
     * Fixes the Java serialization version; Gson skips static fields by default, so this value
     * never appears in the JSON.
     */
    private final static long serialVersionUID = 1840251448640043973L;



    /**
     * Returns null, not false, when "bookmark_Flag" was absent; Boolean.TRUE.equals(...) tests it
     * without risking a NullPointerException.
     */
    public Boolean getBookmarkFlag() {
        return bookmarkFlag;
    }

    public void setBookmarkFlag(Boolean bookmarkFlag) {
        this.bookmarkFlag = bookmarkFlag;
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

    /**
     * Gson reads and writes the field directly, not through accessors, so renaming getters such as
     * this one does not change the JSON.
     */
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
     * Returns the stored list itself, not a copy, so changes to it alter this object; the same
     * holds for the other list getters below.
     */
    public List<TopicsGroup> getTopicsGroup() {
        return topicsGroup;
    }

    public void setTopicsGroup(List<TopicsGroup> topicsGroup) {
        this.topicsGroup = topicsGroup;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public List<GeoPolitical> getGeoPolitical() {
        return geoPolitical;
    }

    public void setGeoPolitical(List<GeoPolitical> geoPolitical) {
        this.geoPolitical = geoPolitical;
    }

    public List<Entity> getEntity() {
        return entity;
    }

    public void setEntity(List<Entity> entity) {
        this.entity = entity;
    }

    public List<CustomMetaTag> getCustomMetaTags() {
        return customMetaTags;
    }

    public void setCustomMetaTags(List<CustomMetaTag> customMetaTags) {
        this.customMetaTags = customMetaTags;
    }

    public Boolean getAdmob() {
        return admob;
    }

    public void setAdmob(Boolean admob) {
        this.admob = admob;
    }

    public Boolean getFb_ad() {
        return fb_ad;
    }

    public void setFb_ad(Boolean fb_ad) {
        this.fb_ad = fb_ad;
    }
}
