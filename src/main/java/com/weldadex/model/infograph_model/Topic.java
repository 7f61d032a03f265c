package com.weldadex.model.infograph_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one topic: a numeric id under "t_id" plus the "topic_code" and "filter" strings.
 * The id is boxed and is null when the key is missing, so check it before unboxing.
 */
public class Topic implements Serializable {

	@Expose
	@SerializedName("t_id")
	private Integer tId;
	@Expose
	@SerializedName("topic_code")
	private String topicCode;
	@Expose
	@SerializedName("filter")
	private String filter;

	private static final long serialVersionUID = -8485679663533112986L;

	/**
	 * 
	 * @return The tId
	 */
	public Integer getTId() {
		return tId;
	}

	/**
	 * 
	 * @param tId
	 *            The t_id
	 */
	public void setTId(Integer tId) {
		this.tId = tId;
	}

	/**
	 * 
	 * @return The topicCode
	 */
	public String getTopicCode() {
		return topicCode;
	}

	/**
	 * 
	 * @param topicCode
	 *            The topic_code
	 */
	public void setTopicCode(String topicCode) {
		this.topicCode = topicCode;
	}

	/**
	 * 
	 * @return The filter
	 */
	public String getFilter() {
		return filter;
	}

	/**
	 * 
	 * @param filter
	 *            The filter
	 */
	public void setFilter(String filter) {
		this.filter = filter;
	}

}
