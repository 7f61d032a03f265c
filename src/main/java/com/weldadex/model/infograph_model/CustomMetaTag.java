/*
 * Maps one element of the customMetaTags JSON array held by InfographResult to its single metatag
 * string, and is Serializable so that list can be serialized with its parent.
 */
package com.weldadex.model.infograph_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomMetaTag implements Serializable {

	/**
	 * Gson leaves this null when the JSON element lacks the metatag key.
	 */
	@Expose
	@SerializedName("metatag")
	private String metatag;

	private static final long serialVersionUID = -7561856458718772055L;

	/**
	 * 
	 * @return The metatag
	 */
	public String getMetatag() {
		return metatag;
	}

	/**
	 * 
	 * @param metatag
	 *            The metatag
	 */
	public void setMetatag(String metatag) {
		this.metatag = metatag;
	}
}
