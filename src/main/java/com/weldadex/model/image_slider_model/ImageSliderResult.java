package com.weldadex.model.image_slider_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one image slider entry. Every mapped field is boxed, so a key missing from the
 * JSON leaves the field null rather than zero. Check for null before unboxing.
 */
public class ImageSliderResult implements Serializable {

	@Expose
	@SerializedName("is_id")
	private Integer isId;
	@Expose
	@SerializedName("infograph")
	private Integer infograph;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("appstatus")
	private Integer appstatus;
	@Expose
	@SerializedName("description")
	private String description;
	@Expose
	@SerializedName("status_id")
	private Integer statusId;
	@Expose
	@SerializedName("source_id")
	private Integer sourceId;
	/**
	 * The creation date is kept as the raw string from the JSON. No format is parsed or checked
	 * here.
	 */
	@Expose
	@SerializedName("date_created")
	private String dateCreated;
	@Expose
	@SerializedName("minutes_to_read")
	private Integer minutesToRead;
	@Expose
	@SerializedName("internal_url")
	private String internalUrl;
	@Expose
	@SerializedName("external_url")
	private String externalUrl;
	@Expose
	@SerializedName("appsource")
	private String appsource;
	/**
	 * The keys "StickyOrder" and "RotaOrder" are capitalised, unlike the snake_case keys around
	 * them. Gson matches key names exactly, so keep this spelling.
	 */
	@Expose
	@SerializedName("StickyOrder")
	private Integer stickyOrder;
	@Expose
	@SerializedName("RotaOrder")
	private Integer rotaOrder;
	@Expose
	@SerializedName("hash_id")
	private String hashId;
	/**
	 * The slider speed arrives as text, not as a number. Any numeric use must parse it and handle
	 * null or non-numeric values.
	 */
	@Expose
	@SerializedName("slider_speed")
	private String sliderSpeed;
	@Expose
	@SerializedName("share_string")
	private String shareString;
	@Expose
	@SerializedName("content_type")
	private String contentType;
	@Expose
	@SerializedName("es_content_type")
	private String esContentType;

	private static final long serialVersionUID = 1427398254819303239L;

	/**
	 * 
	 * @return The isId
	 */
	public Integer getIsId() {
		return isId;
	}

	/**
	 * 
	 * @param isId
	 *            The is_id
	 */
	public void setIsId(Integer isId) {
		this.isId = isId;
	}

	/**
	 * 
	 * @return The infograph
	 */
	public Integer getInfograph() {
		return infograph;
	}

	/**
	 * 
	 * @param infograph
	 *            The infograph
	 */
	public void setInfograph(Integer infograph) {
		this.infograph = infograph;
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
	 * @return The appstatus
	 */
	public Integer getAppstatus() {
		return appstatus;
	}

	/**
	 * 
	 * @param appstatus
	 *            The appstatus
	 */
	public void setAppstatus(Integer appstatus) {
		this.appstatus = appstatus;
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
	 * @return The appsource
	 */
	public String getAppsource() {
		return appsource;
	}

	/**
	 * 
	 * @param appsource
	 *            The appsource
	 */
	public void setAppsource(String appsource) {
		this.appsource = appsource;
	}

	/**
	 * 
	 * @return The stickyOrder
	 */
	public Integer getStickyOrder() {
		return stickyOrder;
	}

	/**
	 * 
	 * @param stickyOrder
	 *            The StickyOrder
	 */
	public void setStickyOrder(Integer stickyOrder) {
		this.stickyOrder = stickyOrder;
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
	 * @return The sliderSpeed
	 */
	public String getSliderSpeed() {
		return sliderSpeed;
	}

	/**
	 * 
	 * @param sliderSpeed
	 *            The slider_speed
	 */
	public void setSliderSpeed(String sliderSpeed) {
		this.sliderSpeed = sliderSpeed;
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
	 * @return contentType
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * @param contentType
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * @return esContentType
	 */
	public String getEsContentType() {
		return esContentType;
	}

	/**
	 * @param esContentType
	 */
	public void setEsContentType(String esContentType) {
		this.esContentType = esContentType;
	}
}
