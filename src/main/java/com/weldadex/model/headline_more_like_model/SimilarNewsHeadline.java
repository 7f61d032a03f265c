/*
 * Describes one entry of the similar-headlines list. Gson creates it for each element of the
 * "similar_news_headlines" array and sets every field by reflection from the key named in its
 * @SerializedName, leaving the fields of missing keys null. Nested arrays become lists of
 * TopicsGroup, Topic, GeoPolitical, Entity and CustomMetaTag objects, each filled by its own key
 * mapping. Several keys resemble those of the main headline model but differ in spelling or Java
 * type, so JSON for one cannot simply be decoded as the other. The accessors read and write fields
 * directly, with no checks, defaults or copies.
 */
package com.weldadex.model.headline_more_like_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SimilarNewsHeadline implements Serializable {

    /**
     * Matched case-sensitively, so only "bookmark_Flag" with a capital F fills this flag;
     * otherwise it stays null.
     */
    @SerializedName("bookmark_Flag")
    @Expose
    private Boolean bookmarkFlag;
    @SerializedName("bookmarkID")
    @Expose
    private Integer bookmarkID;
    @SerializedName("uploaded_by")
    @Expose
    private String uploadedBy;
    /**
     * Filled from "user_device_id", whereas the main headline model reads a "deviceID" key; the
     * value is kept as raw text.
     */
    @SerializedName("user_device_id")
    @Expose
    private String userDeviceId;

    /**
     * A Double keeps fractional ratings such as 3.5; the Integer counters below would make Gson
     * throw on that same value.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Counts are boxed Integers, so an absent key leaves null rather than 0, and a value beyond
     * the int range, such as 3000000000, fails decoding.
     */
    @SerializedName("viewCount")
    @Expose
    private Integer viewCount;
    @SerializedName("likecount")
    @Expose
    private Integer likecount;
    @SerializedName("unlikeCount")
    @Expose
    private Integer unlikeCount;
    @SerializedName("shareCount")
    @Expose
    private Integer shareCount;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("i_id")
    @Expose
    private Integer iId;
    @SerializedName("p_id")
    @Expose
    private Integer pId;
    /**
     * The headline text arrives under "name" here, where the main headline model uses "title".
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("c_id")
    @Expose
    private Integer cId;
    /**
     * Decoded as an Integer: a quoted number such as "3" is still read as 3, but non-numeric text
     * makes Gson throw JsonSyntaxException, and decoding of the whole response fails.
     */
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("parentinfograph")
    @Expose
    private String parentinfograph;
    /**
     * Declared as String here but as Object in the main headline model, so a JSON object under
     * "share_url" cannot be decoded into this class.
     */
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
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
    /**
     * Read from "minutes_to_read" as an Integer, whereas the main headline model reads
     * "minitus_to_read" as text; a fraction such as 2.5 here makes decoding fail.
     */
    @SerializedName("minutes_to_read")
    @Expose
    private Integer minutesToRead;
    /**
     * Numeric here, so ordering by this value compares numbers and 9 comes before 10, unlike the
     * text form held by the main headline model.
     */
    @SerializedName("RotaOrder")
    @Expose
    private Integer rotaOrder;
    /**
     * The key is "appstatus_id" with no underscore after app, unlike "app_status_id" in the main
     * headline model; a payload using that other spelling leaves this null.
     */
    @SerializedName("appstatus_id")
    @Expose
    private Integer appstatusId;
    @SerializedName("share_string")
    @Expose
    private String shareString;
    /**
     * Infograph dimensions are Integers here, so they can be used as sizes directly once checked
     * for null.
     */
    @SerializedName("infograph_height")
    @Expose
    private Integer infographHeight;
    @SerializedName("infograph_width")
    @Expose
    private Integer infographWidth;
    /**
     * Each nested array starts as null and becomes a list only when its key is present; its
     * elements must be JSON objects, each decoded by the element class's own key mapping, so an
     * array of plain strings cannot be read here.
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
    /**
     * Filled from "published_at", a different key from the main headline model's "published_date",
     * and kept as unparsed text.
     */
    @SerializedName("published_at")
    @Expose
    private String publishedAt;
    /**
     * Both ad flags are boxed Booleans, so a missing key gives null, which is neither true nor
     * false; unboxing it directly throws NullPointerException.
     */
    @SerializedName("admob")
    @Expose
    private Boolean admob;
    @SerializedName("fb_ad")
    @Expose
    private Boolean fb_ad;
    /**
     * Fixed so that serialized entries stay readable after compatible field changes; Gson ignores
     * it because it is static.
     */
    private final static long serialVersionUID = -5557356172014213635L;

    /**
     * Returns the boxed flag as decoded; a null from a missing key throws NullPointerException if
     * used directly in a condition.
     */
    public Boolean getBookmarkFlag() {
        return bookmarkFlag;
    }

    public void setBookmarkFlag(Boolean bookmarkFlag) {
        this.bookmarkFlag = bookmarkFlag;
    }

    public Integer getBookmarkID() {
        return bookmarkID;
    }

    public void setBookmarkID(Integer bookmarkID) {
        this.bookmarkID = bookmarkID;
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

    public Integer getInfographHeight() {
        return infographHeight;
    }

    public void setInfographHeight(Integer infographHeight) {
        this.infographHeight = infographHeight;
    }

    public Integer getInfographWidth() {
        return infographWidth;
    }

    public void setInfographWidth(Integer infographWidth) {
        this.infographWidth = infographWidth;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entry; it may be null.
     */
    public List<TopicsGroup> getTopicsGroup() {
        return topicsGroup;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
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

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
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
