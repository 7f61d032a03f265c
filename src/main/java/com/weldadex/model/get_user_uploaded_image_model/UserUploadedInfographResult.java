/*
 * Holds one user-uploaded infograph record, filled by Gson. Scalar fields take counts, ids, URLs,
 * text and status codes. Five lists hold nested objects for topic groups, topics, geo-political
 * codes, entities and custom meta tags. Every field is a boxed type or a reference, so any key
 * missing from the JSON leaves its field null. Getters and setters pass values through with no
 * checks.
 */
package com.weldadex.model.get_user_uploaded_image_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserUploadedInfographResult implements Serializable {

    /**
     * The key mixes cases as "bookmark_Flag", and Gson matching is case-sensitive, so this exact
     * spelling must be kept. A missing key gives null, and using that as a condition unboxes it
     * and throws NullPointerException.
     */
    @SerializedName("bookmark_Flag")
    @Expose
    private Boolean bookmarkFlag;
    @SerializedName("uploaded_by")
    @Expose
    private String uploadedBy;
    @SerializedName("user_device_id")
    @Expose
    private String userDeviceId;
    /**
     * Declared as Double, so both integer and fractional JSON numbers fit (4 parses as 4.0). It is
     * null when the key is absent.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * The four counters use different key styles: "viewCount", "likecount", "unlikeCount" and
     * "shareCount". Each must stay exactly as written, because Gson does not ignore case.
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
    /**
     * The Integer keys "i_id", "p_id" and "c_id" give null when missing. A value with a fraction,
     * such as 1.5, or one beyond int range makes Gson fail the whole parse with
     * JsonSyntaxException.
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
     * The date is kept as raw text, with no date parsing in this class, so any comparison or
     * formatting must parse it first.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    /**
     * This field is a plain String, not a nested result object, so it carries only whatever text
     * the JSON gives.
     */
    @SerializedName("parentinfograph")
    @Expose
    private String parentinfograph;
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
    /**
     * The key spells URL in capitals, unlike "internal_url" and "external_url", and the Java field
     * name follows that spelling.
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
    /**
     * "mt_id" and "mtcode" are separate keys, one read as Integer and one as String, and each is
     * filled independently.
     */
    @SerializedName("mt_id")
    @Expose
    private Integer mtId;
    @SerializedName("mtcode")
    @Expose
    private String mtcode;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    @SerializedName("minutes_to_read")
    @Expose
    private Integer minutesToRead;
    /**
     * This key starts with a capital R, so it must not be lowercased in the annotation.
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
     * The five lists start as null and stay null when their key is absent. Their elements are
     * objects with one field each, not bare strings, so reading a code takes a further getter,
     * such as getTgCode on each TopicsGroup.
     */
    @SerializedName("topics_group")
    @Expose
    private List<TopicsGroup> topicsGroup = null;
    @SerializedName("topic")
    @Expose
    private List<Topic> topic = null;
    /**
     * The key here is camelCase "geoPolitical", while ConfirmSubmitResult and UserUploadTags use
     * "geo_political". Copying a key between these classes would leave this field null.
     */
    @SerializedName("geoPolitical")
    @Expose
    private List<GeoPolitical> geoPolitical = null;
    @SerializedName("entity")
    @Expose
    private List<Entity> entity = null;
    /**
     * Each element is this package's CustomMetaTag, so each element's value is read from that
     * class's colon-ended key.
     */
    @SerializedName("customMetaTags")
    @Expose
    private List<CustomMetaTag> customMetaTags = null;
    /**
     * A fixed Java-serialization version id. Keeping it across compatible field edits keeps stored
     * instances readable.
     */
    private final static long serialVersionUID = 1840251448640043973L;

    /**
     * This can return null, so a check such as if (getBookmarkFlag()) throws when the key was
     * absent.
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
     * The getter returns the list held in the field itself, so changes a caller makes to it also
     * change this object. The other list getters below work the same way.
     */
    public List<TopicsGroup> getTopicsGroup() {
        return topicsGroup;
    }

    public void setTopicsGroup(List<TopicsGroup> topicsGroup) {
        this.topicsGroup = topicsGroup;
    }

    public List<Topic> getTopic() {
        return topic;
    }

    public void setTopic(List<Topic> topic) {
        this.topic = topic;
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

}
