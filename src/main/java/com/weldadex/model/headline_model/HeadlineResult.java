/*
 * Carries one headline record between the JSON feed and the app. Gson fills the private fields by
 * reflection, matching each JSON key to the field whose @SerializedName holds that exact string,
 * and leaves the field null when its key is missing. The getters and setters only read and write
 * those fields, with no checks, conversions or defaults, so the app always sees the raw decoded
 * values. Being Serializable lets a whole record, lists included, go through Java object
 * serialization, and no call order is required.
 */
package com.weldadex.model.headline_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HeadlineResult implements Serializable {

    /**
     * Keys are matched case-sensitively, so only "bookmark_Flag" with a capital F fills this
     * field; a "bookmark_flag" key would be ignored and the value left null.
     */
    @SerializedName("bookmark_Flag")
    @Expose
    private Boolean bookmarkFlag;
    @SerializedName("bookmarkID")
    @Expose
    private Integer bookmarkID;
    @SerializedName("like_Flag")
    @Expose
    private Boolean likeFlag;
    @SerializedName("likeID")
    @Expose
    private Integer likeID;
    /**
     * The unlike pair uses capitalised keys, "Unlike_flag" and "UnlikeID", which the like pair
     * above does not; the payload must use these exact spellings.
     */
    @SerializedName("Unlike_flag")
    @Expose
    private Boolean unlikeFlag;
    @SerializedName("UnlikeID")
    @Expose
    private Integer unlikeID;
    @SerializedName("feedback_flag")
    @Expose
    private Boolean feedbackFlag;
    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    /**
     * Decoded as a Double, so a fractional JSON number such as 4.5 keeps its fraction, whereas the
     * Integer counts below would reject that value.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * The four counters are boxed Integers: a JSON number with a fraction, like 12.5, makes Gson
     * throw instead of rounding, and an absent count stays null rather than 0.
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
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("c_id")
    @Expose
    private Integer cId;
    /**
     * Held as a String here, while the similar-headline model decodes status_id as an Integer;
     * Gson also reads a bare JSON number into this String field as its text, so 3 becomes "3".
     */
    @SerializedName("status_id")
    @Expose
    private String statusId;
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("parentinfograph")
    @Expose
    private String parentinfograph;
    @SerializedName("source_URL")
    @Expose
    private String sourceURL;
    @SerializedName("internal_url")
    @Expose
    private String internalUrl;
    @SerializedName("external_url")
    @Expose
    private String externalUrl;
    @SerializedName("master_topic_id")
    @Expose
    private Integer masterTopicId;
    @SerializedName("master_topic")
    @Expose
    private String masterTopic;
    @SerializedName("master_topic_sort_order")
    @Expose
    private Integer masterTopicSortOrder;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    /**
     * Filled only by the key "minitus_to_read", spelled exactly so, and kept as text; the
     * similar-headline model reads "minutes_to_read" into an Integer, so the two records are not
     * interchangeable.
     */
    @SerializedName("minitus_to_read")
    @Expose
    private String minitusToRead;
    @SerializedName("app_status_id")
    @Expose
    private String appStatusId;
    /**
     * The key "RotaOrder" starts with a capital R, and the value is text, so sorting on it
     * unparsed compares strings and puts "10" before "9".
     */
    @SerializedName("RotaOrder")
    @Expose
    private String rotaOrder;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON token: a string becomes String, a
     * number Double, an object a map, an array a list, and null stays null.
     */
    @SerializedName("share_url")
    @Expose
    private Object shareUrl;
    /**
     * Width and height arrive as text here but as Integers in the similar-headline model; parse
     * them before using them as sizes, and expect null when absent.
     */
    @SerializedName("infograph_height")
    @Expose
    private String infographHeight;
    @SerializedName("infograph_width")
    @Expose
    private String infographWidth;
    @SerializedName("published_date")
    @Expose
    private String publishedDate;
    @SerializedName("bot_image")
    @Expose
    private String botImage;

    /**
     * Each metadata list starts as null and Gson replaces it only when its key is present, so an
     * absent array yields null rather than an empty list; the JSON must hold plain strings, since
     * an array of objects cannot be read into List<String>.
     */
    @SerializedName("topic")
    @Expose
    private List<String> topic = null;
    @SerializedName("geoPolitical")
    @Expose
    private List<String> geoPolitical = null;
    @SerializedName("entity")
    @Expose
    private List<String> entity = null;
    @SerializedName("customMetaTags")
    @Expose
    private List<String> customMetaTags = null;
    /**
     * Fixed so that records serialized before a compatible field change can still be read back;
     * Gson skips it because it is static, so it never appears in the JSON.
     */
    private final static long serialVersionUID = 1552022837994424115L;

    /**
     * Returns the boxed value as decoded, possibly null; writing if (getBookmarkFlag()) for a
     * record whose key was missing throws NullPointerException while unboxing.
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

    public Boolean getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public Integer getLikeID() {
        return likeID;
    }

    public void setLikeID(Integer likeID) {
        this.likeID = likeID;
    }

    public Boolean getUnlikeFlag() {
        return unlikeFlag;
    }

    public void setUnlikeFlag(Boolean unlikeFlag) {
        this.unlikeFlag = unlikeFlag;
    }

    public Integer getUnlikeID() {
        return unlikeID;
    }

    public void setUnlikeID(Integer unlikeID) {
        this.unlikeID = unlikeID;
    }

    public Boolean getFeedbackFlag() {
        return feedbackFlag;
    }

    public void setFeedbackFlag(Boolean feedbackFlag) {
        this.feedbackFlag = feedbackFlag;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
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

    public Integer getCId() {
        return cId;
    }

    public void setCId(Integer cId) {
        this.cId = cId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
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

    public Integer getMasterTopicId() {
        return masterTopicId;
    }

    public void setMasterTopicId(Integer masterTopicId) {
        this.masterTopicId = masterTopicId;
    }

    public String getMasterTopic() {
        return masterTopic;
    }

    public void setMasterTopic(String masterTopic) {
        this.masterTopic = masterTopic;
    }

    public Integer getMasterTopicSortOrder() {
        return masterTopicSortOrder;
    }

    public void setMasterTopicSortOrder(Integer masterTopicSortOrder) {
        this.masterTopicSortOrder = masterTopicSortOrder;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMinitusToRead() {
        return minitusToRead;
    }

    public void setMinitusToRead(String minitusToRead) {
        this.minitusToRead = minitusToRead;
    }

    public String getAppStatusId() {
        return appStatusId;
    }

    public void setAppStatusId(String appStatusId) {
        this.appStatusId = appStatusId;
    }

    public String getRotaOrder() {
        return rotaOrder;
    }

    public void setRotaOrder(String rotaOrder) {
        this.rotaOrder = rotaOrder;
    }

    /**
     * Callers must check the runtime type before casting, because the same key can decode to a
     * String, Double, map or list depending on the payload.
     */
    public Object getShareUrl() {
        return shareUrl;
    }

    /**
     * Java serialization of the record succeeds only if the object stored here is itself
     * serializable.
     */
    public void setShareUrl(Object shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInfographHeight() {
        return infographHeight;
    }

    public void setInfographHeight(String infographHeight) {
        this.infographHeight = infographHeight;
    }

    public String getInfographWidth() {
        return infographWidth;
    }

    public void setInfographWidth(String infographWidth) {
        this.infographWidth = infographWidth;
    }

    /**
     * Hands out the stored list itself, not a copy, so changes made by the caller show up in this
     * record.
     */
    public List<String> getTopic() {
        return topic;
    }

    /**
     * Stores the reference as given, so a list the caller changes later changes this record too;
     * null is accepted.
     */
    public void setTopic(List<String> topic) {
        this.topic = topic;
    }

    public List<String> getGeoPolitical() {
        return geoPolitical;
    }

    public void setGeoPolitical(List<String> geoPolitical) {
        this.geoPolitical = geoPolitical;
    }

    public List<String> getEntity() {
        return entity;
    }

    public void setEntity(List<String> entity) {
        this.entity = entity;
    }

    public List<String> getCustomMetaTags() {
        return customMetaTags;
    }

    public void setCustomMetaTags(List<String> customMetaTags) {
        this.customMetaTags = customMetaTags;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getBotImage() {
        return botImage;
    }

    public void setBotImage(String botImage) {
        this.botImage = botImage;
    }
}
