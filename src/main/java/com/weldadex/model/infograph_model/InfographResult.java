package com.weldadex.model.infograph_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for one infograph record. Scalar fields are boxed, so any key absent from the JSON
 * leaves null, including the counts and flags. Unbox only after a null check. Because this class
 * is Serializable and serializes its lists too, every list element type must also implement
 * Serializable.
 */
public class InfographResult implements Serializable {

	@Expose
	@SerializedName("i_id")
	private Integer iId;
	@Expose
	@SerializedName("p_id")
	private Integer pId;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("description")
	private String description;
	@Expose
	@SerializedName("c_id")
	private Integer cId;
	@Expose
	@SerializedName("status_id")
	private Integer statusId;
	@Expose
	@SerializedName("source_id")
	private Integer sourceId;
	/**
	 * The date is kept as the raw JSON text and is neither parsed nor validated here.
	 */
	@Expose
	@SerializedName("date_created")
	private String dateCreated;
	@Expose
	@SerializedName("parentinfograph")
	private String parentinfograph;
	@Expose
	@SerializedName("share_url")
	private String shareUrl;
	/**
	 * Key casing is irregular across this class ("source_URL", "RotaOrder", "viewCount",
	 * "likecount", "unlikeCount", "bookmark_Flag", "bookmarkID", "shareCount"). Gson matches names
	 * exactly, so each string must be kept exactly as written.
	 */
	@Expose
	@SerializedName("source_URL")
	private String sourceURL;
	@Expose
	@SerializedName("internal_url")
	private String internalUrl;
	@Expose
	@SerializedName("external_url")
	private String externalUrl;
	@Expose
	@SerializedName("mt_id")
	private Integer mtId;
	@Expose
	@SerializedName("mtcode")
	private String mtcode;
	@Expose
	@SerializedName("mtcode_sort_order")
	private Integer mtcodeSortOrder;
	@Expose
	@SerializedName("content_type")
	private String contentType;
	@Expose
	@SerializedName("minutes_to_read")
	private Integer minutesToRead;
	@Expose
	@SerializedName("RotaOrder")
	private Integer rotaOrder;
	/**
	 * This key is "appstatus_id", while ImageSliderResult uses "appstatus". Do not copy a key
	 * between the two classes.
	 */
	@Expose
	@SerializedName("appstatus_id")
	private Integer appstatusId;
	@Expose
	@SerializedName("share_string")
	private String shareString;
	@Expose
	@SerializedName("viewCount")
	private Integer viewCount;
	@Expose
	@SerializedName("likecount")
	private Integer likecount;
	@Expose
	@SerializedName("unlikeCount")
	private Integer unlikeCount;
	@Expose
	@SerializedName("category")
	private String category;
	/**
	 * Rating is a Double so that fractional values survive. An absent key yields null, not 0.0.
	 */
	@Expose
	@SerializedName("rating")
	private Double rating;
	@Expose
	@SerializedName("hash_id")
	private String hashId;
	@Expose
	@SerializedName("uploaded_by")
	private String uploadedBy;

	@Expose
	@SerializedName("shareCount")
	private Integer shareCount;

	@Expose
	@SerializedName("user_device_id")
	private String userDeviceId;

	/**
	 * The list fields start as null and stay null when the JSON omits the key. Callers must handle
	 * null as well as an empty list.
	 */
	@Expose
	@SerializedName("topics_group")
	private List<TopicsGroup> topicsGroup = null;

	@Expose
	@SerializedName("topics")
	private List<Topic> topics = null;
	@Expose
	@SerializedName("geoPolitical")
	private List<GeoPolitical> geoPolitical = null;
	@Expose
	@SerializedName("entity")
	private List<Entity> entity = null;
	@Expose
	@SerializedName("customMetaTags")
	private List<CustomMetaTag> customMetaTags = null;

	/**
	 * The Boolean flags are boxed and have three states: true, false, or null when the key is
	 * missing. A test like if (getBookmarkFlag()) throws NullPointerException on null, while
	 * Boolean.TRUE.equals(getBookmarkFlag()) does not.
	 */
	@Expose
	@SerializedName("bookmark_Flag")
	private Boolean bookmarkFlag;

	@Expose
	@SerializedName("bookmarkID")
	private Integer bookmarkID;

	@Expose
	@SerializedName("admob")
	private Boolean admob;

	/**
	 * The field keeps the underscore of its JSON key, which is why the accessors are getFb_ad and
	 * setFb_ad. Renaming the field alone would not change the key.
	 */
	@Expose
	@SerializedName("fb_ad")
	private Boolean fb_ad;

	/**
	 * This field is static and not exposed, so Gson ignores it. Keep it unchanged, or instances
	 * serialized earlier will fail to read back.
	 */
	private static final long serialVersionUID = 1840251448640043973L;

	/**
	 *
	 * @return The bookmarkFlag
	 */
	public Boolean getBookmarkFlag() {
		return bookmarkFlag;
	}

	/**
	 *
	 * @param bookmarkFlag
	 *            The bookmark_Flag
	 */
	public void setBookmarkFlag(Boolean bookmarkFlag) {
		this.bookmarkFlag = bookmarkFlag;
	}

	/**
	 *
	 * @return The bookmarkID
	 */
	public Integer getBookmarkID() {
		return bookmarkID;
	}

	/**
	 *
	 * @param bookmarkID
	 *            The bookmarkID
	 */
	public void setBookmarkID(Integer bookmarkID) {
		this.bookmarkID = bookmarkID;
	}

	/**
	 * 
	 * @return The uploadedBy
	 */
	public String getUploadedBy() {
		return uploadedBy;
	}

	/**
	 * 
	 * @param uploadedBy
	 *            The uploaded_by
	 */
	public void setUploadedBy(String uploadedBy) {
		this.uploadedBy = uploadedBy;
	}

	/**
	 * 
	 * @return The userDeviceId
	 */
	public String getUserDeviceId() {
		return userDeviceId;
	}

	/**
	 * 
	 * @param userDeviceId
	 *            The user_device_id
	 */
	public void setUserDeviceId(String userDeviceId) {
		this.userDeviceId = userDeviceId;
	}

	/**
	 * 
	 * @return The rating
	 */
	public Double getRating() {
		return rating;
	}

	/**
	 * 
	 * @param rating
	 *            The rating
	 */
	public void setRating(Double rating) {
		this.rating = rating;
	}

	/**
	 * 
	 * @return The category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * 
	 * @param category
	 *            The category
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * 
	 * @return The viewCount
	 */
	public Integer getViewCount() {
		return viewCount;
	}

	/**
	 * 
	 * @param viewCount
	 *            The viewCount
	 */
	public void setViewCount(Integer viewCount) {
		this.viewCount = viewCount;
	}

	/**
	 * 
	 * @return The likecount
	 */
	public Integer getLikecount() {
		return likecount;
	}

	/**
	 * 
	 * @param likecount
	 *            The likecount
	 */
	public void setLikecount(Integer likecount) {
		this.likecount = likecount;
	}

	/**
	 * 
	 * @return The unlikeCount
	 */
	public Integer getUnlikeCount() {
		return unlikeCount;
	}

	/**
	 * 
	 * @param unlikeCount
	 *            The unlikeCount
	 */
	public void setUnlikeCount(Integer unlikeCount) {
		this.unlikeCount = unlikeCount;
	}

	/**
	 *
	 * @return The shareCount
	 */
	public Integer getShareCount() {
		return shareCount;
	}

	/**
	 *
	 * @param shareCount
	 *            The shareCount
	 */
	public void setShareCount(Integer shareCount) {
		this.shareCount = shareCount;
	}

	/**
	 * 
	 * @return The hashId
	 */
	public String getHashId() {
		return hashId;
	}

	/**
	 * 
	 * @param hashId
	 *            The hash_id
	 */
	public void setHashId(String hashId) {
		this.hashId = hashId;
	}

	/**
	 * 
	 * @return The iId
	 */
	public Integer getIId() {
		return iId;
	}

	/**
	 * 
	 * @param iId
	 *            The i_id
	 */
	public void setIId(Integer iId) {
		this.iId = iId;
	}

	/**
	 * 
	 * @return The pId
	 */
	public Integer getPId() {
		return pId;
	}

	/**
	 * 
	 * @param pId
	 *            The p_id
	 */
	public void setPId(Integer pId) {
		this.pId = pId;
	}

	/**
	 * 
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name
	 *            The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @return The description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 
	 * @param description
	 *            The description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 
	 * @return The cId
	 */
	public Integer getCId() {
		return cId;
	}

	/**
	 * 
	 * @param cId
	 *            The c_id
	 */
	public void setCId(Integer cId) {
		this.cId = cId;
	}

	/**
	 * 
	 * @return The statusId
	 */
	public Integer getStatusId() {
		return statusId;
	}

	/**
	 * 
	 * @param statusId
	 *            The status_id
	 */
	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}

	/**
	 * 
	 * @return The sourceId
	 */
	public Integer getSourceId() {
		return sourceId;
	}

	/**
	 * 
	 * @param sourceId
	 *            The source_id
	 */
	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * 
	 * @return The dateCreated
	 */
	public String getDateCreated() {
		return dateCreated;
	}

	/**
	 * 
	 * @param dateCreated
	 *            The date_created
	 */
	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	/**
	 * 
	 * @return The parentinfograph
	 */
	public String getParentinfograph() {
		return parentinfograph;
	}

	/**
	 * 
	 * @param parentinfograph
	 *            The parentinfograph
	 */
	public void setParentinfograph(String parentinfograph) {
		this.parentinfograph = parentinfograph;
	}

	/**
	 * 
	 * @return The shareUrl
	 */
	public String getShareUrl() {
		return shareUrl;
	}

	/**
	 * 
	 * @param shareUrl
	 *            The share_url
	 */
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	/**
	 * 
	 * @return The sourceURL
	 */
	public String getSourceURL() {
		return sourceURL;
	}

	/**
	 * 
	 * @param sourceURL
	 *            The source_URL
	 */
	public void setSourceURL(String sourceURL) {
		this.sourceURL = sourceURL;
	}

	/**
	 * 
	 * @return The internalUrl
	 */
	public String getInternalUrl() {
		return internalUrl;
	}

	/**
	 * 
	 * @param internalUrl
	 *            The internal_url
	 */
	public void setInternalUrl(String internalUrl) {
		this.internalUrl = internalUrl;
	}

	/**
	 * 
	 * @return The externalUrl
	 */
	public String getExternalUrl() {
		return externalUrl;
	}

	/**
	 * 
	 * @param externalUrl
	 *            The external_url
	 */
	public void setExternalUrl(String externalUrl) {
		this.externalUrl = externalUrl;
	}

	/**
	 * 
	 * @return The mtId
	 */
	public Integer getMtId() {
		return mtId;
	}

	/**
	 * 
	 * @param mtId
	 *            The mt_id
	 */
	public void setMtId(Integer mtId) {
		this.mtId = mtId;
	}

	/**
	 * 
	 * @return The mtcode
	 */
	public String getMtcode() {
		return mtcode;
	}

	/**
	 * 
	 * @param mtcode
	 *            The mtcode
	 */
	public void setMtcode(String mtcode) {
		this.mtcode = mtcode;
	}

	/**
	 * 
	 * @return The mtcodeSortOrder
	 */
	public Integer getMtcodeSortOrder() {
		return mtcodeSortOrder;
	}

	/**
	 * 
	 * @param mtcodeSortOrder
	 *            The mtcode_sort_order
	 */
	public void setMtcodeSortOrder(Integer mtcodeSortOrder) {
		this.mtcodeSortOrder = mtcodeSortOrder;
	}

	/**
	 * 
	 * @return The contentType
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * 
	 * @param contentType
	 *            The content_type
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * 
	 * @return The minutesToRead
	 */
	public Integer getMinutesToRead() {
		return minutesToRead;
	}

	/**
	 * 
	 * @param minutesToRead
	 *            The minutes_to_read
	 */
	public void setMinutesToRead(Integer minutesToRead) {
		this.minutesToRead = minutesToRead;
	}

	/**
	 * 
	 * @return The rotaOrder
	 */
	public Integer getRotaOrder() {
		return rotaOrder;
	}

	/**
	 * 
	 * @param rotaOrder
	 *            The RotaOrder
	 */
	public void setRotaOrder(Integer rotaOrder) {
		this.rotaOrder = rotaOrder;
	}

	/**
	 * 
	 * @return The appstatusId
	 */
	public Integer getAppstatusId() {
		return appstatusId;
	}

	/**
	 * 
	 * @param appstatusId
	 *            The appstatus_id
	 */
	public void setAppstatusId(Integer appstatusId) {
		this.appstatusId = appstatusId;
	}

	/**
	 * 
	 * @return The shareString
	 */
	public String getShareString() {
		return shareString;
	}

	/**
	 * 
	 * @param shareString
	 *            The share_string
	 */
	public void setShareString(String shareString) {
		this.shareString = shareString;
	}

	/**
	 * 
	 * @return The topicsGroup
	 */
	public List<TopicsGroup> getTopicsGroup() {
		// Returns the stored list itself, so changes made through the returned list alter this
		// object.
		return topicsGroup;
	}

	/**
	 * 
	 * @param topicsGroup
	 *            The topics_group
	 */
	public void setTopicsGroup(List<TopicsGroup> topicsGroup) {
		// Keeps the given list reference rather than a copy, so later changes by the caller show
		// up here.
		this.topicsGroup = topicsGroup;
	}

	/**
	 * 
	 * @return The topics
	 */
	public List<Topic> getTopics() {
		return topics;
	}

	/**
	 * 
	 * @param topics
	 *            The topics
	 */
	public void setTopics(List<Topic> topics) {
		this.topics = topics;
	}

	/**
	 * 
	 * @return The geoPolitical
	 */
	public List<GeoPolitical> getGeoPolitical() {
		return geoPolitical;
	}

	/**
	 * 
	 * @param geoPolitical
	 *            The geoPolitical
	 */
	public void setGeoPolitical(List<GeoPolitical> geoPolitical) {
		this.geoPolitical = geoPolitical;
	}

	/**
	 * 
	 * @return The entity
	 */
	public List<Entity> getEntity() {
		return entity;
	}

	/**
	 * 
	 * @param entity
	 *            The entity
	 */
	public void setEntity(List<Entity> entity) {
		this.entity = entity;
	}

	/**
	 * 
	 * @return The customMetaTags
	 */
	public List<CustomMetaTag> getCustomMetaTags() {
		return customMetaTags;
	}

	/**
	 * 
	 * @param customMetaTags
	 *            The customMetaTags
	 */
	public void setCustomMetaTags(List<CustomMetaTag> customMetaTags) {
		this.customMetaTags = customMetaTags;
	}

	/**
	 * 
	 * @return The admob
	 */
	public Boolean getAdmob() {
		return admob;
	}

	/**
	 * 
	 * @param admob
	 *            The admob
	 */
	public void setAdmob(Boolean admob) {
		this.admob = admob;
	}

	/**
	 *
	 * @return The fb_ad
	 */
	public Boolean getFb_ad() {
		return fb_ad;
	}

	/**
	 *
	 * @param fb_ad
	 *            The fb_ad
	 */
	public void setFb_ad(Boolean fb_ad) {
		this.fb_ad = fb_ad;
	}
}
