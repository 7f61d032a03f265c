/*
 * Maps one JSON result object onto fields through Gson, where each @SerializedName gives the
 * exact, case-sensitive key to read or write, and the getters and setters only pass field values
 * in and out. Nested arrays become lists of small sibling classes such as Topic, TopicsGroup,
 * GeoPolitical and CustomMetaTag. Every field is a boxed type or a reference, so any key missing
 * from the JSON leaves null rather than 0 or false. The class is also Serializable, so an instance
 * can go through Java serialization as long as the objects held in its lists can too.
 */
package com.weldadex.model.subscription_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionResult implements Serializable
{

    @SerializedName("c_id")
    @Expose
    private Integer cId;
    @SerializedName("p_id")
    @Expose
    private Integer pId;
    @SerializedName("i_id")
    @Expose
    private Integer iId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("uploaded_by")
    @Expose
    private String uploadedBy;
    @SerializedName("user_device_id")
    @Expose
    private String userDeviceId;
    /**
     * Stored as a Double, so a fractional JSON number such as 4.5 is kept whole; unboxing it while
     * it is null throws a NullPointerException.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("likecount")
    @Expose
    private Integer likecount;
    /**
     * Key spelling is mixed in this class: "unlikeCount" and "shareCount" are camel case next to
     * "likecount", and matching is case-sensitive, so a JSON key "unlikecount" would leave this
     * field null.
     */
    @SerializedName("unlikeCount")
    @Expose
    private Integer unlikeCount;
    @SerializedName("shareCount")
    @Expose
    private Integer shareCount;
    /**
     * mtcode, mt_id and mtcode_sort_order are read independently of one another, and nothing in
     * this class checks that they agree.
     */
    @SerializedName("mtcode")
    @Expose
    private String mtcode;
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    /**
     * Kept as the raw JSON string; no date parsing happens here, so callers handle the format and
     * any parse failure themselves.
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
     * The key is "source_URL" with upper-case letters, unlike "internal_url" and "external_url"
     * below.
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
    @SerializedName("mtcode_sort_order")
    @Expose
    private Integer mtcodeSortOrder;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    /**
     * An Integer, so a fractional JSON value such as 2.5 makes Gson's parse fail with a
     * JsonSyntaxException instead of being rounded.
     */
    @SerializedName("minutes_to_read")
    @Expose
    private Integer minutesToRead;
    /**
     * The key starts with a capital letter: {"RotaOrder": 3} sets rotaOrder to 3, while
     * {"rotaOrder": 3} is ignored and leaves it null.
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
     * Starts as null rather than an empty list, so when the JSON omits "topics_group" the getter
     * returns null and callers must check before iterating; an empty JSON array gives an empty
     * list instead.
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
     * admob and fb_ad are Boolean objects with three states: true, false, or null when the key is
     * absent. Using getAdmob() directly in an if unboxes it and throws on null.
     */
    @SerializedName("admob")
    @Expose
    private Boolean admob;

    @SerializedName("fb_ad")
    @Expose
    private Boolean fb_ad;

    @SerializedName("viewCount")
    @Expose
    private Integer viewCount;

    /**
     * The key is "bookmark_Flag" with a capital F, so a lower-case spelling in the JSON is not
     * matched.
     */
    @SerializedName("bookmark_Flag")
    @Expose
    private Boolean bookmarkFlag;
    /**
     * Gson skips static fields, so this value is never read from or written to JSON; it only fixes
     * the Java serialization version, and a mismatch makes deserializing older data throw an
     * InvalidClassException.
     */
    private final static long serialVersionUID = 1840251448640043973L;

    /**
     * Returns the stored Boolean unchanged, including null.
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
     * Returns the list that Gson built, not a copy, so changes a caller makes to it are visible in
     * this object.
     */
    public List<TopicsGroup> getTopicsGroup() {
        return topicsGroup;
    }

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list
     * show up here as well.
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

    public Boolean getAdmob() {
        return admob;
    }

    public void setAdmob(Boolean admob) {
        this.admob = admob;
    }

    /**
     * The accessor name follows the underscored field; Gson matches "fb_ad" through the
     * annotation, not through this method.
     */
    public Boolean getFb_ad() {
        return fb_ad;
    }

    public void setFb_ad(Boolean fb_ad) {
        this.fb_ad = fb_ad;
    }
}
