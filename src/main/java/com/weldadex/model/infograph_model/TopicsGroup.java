/*
 * Maps one element of the topics_group JSON array in InfographResult to its tg_code string.
 */
package com.weldadex.model.infograph_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicsGroup implements Serializable {

	/**
	 * Expose keeps this field when Gson is set to skip fields that lack the annotation.
	 */
	@Expose
	@SerializedName("tg_code")
	private String tgCode;

	private static final long serialVersionUID = 2537643930203247221L;

	/**
	 * 
	 * @return The tgCode
	 */
	public String getTgCode() {
		return tgCode;
	}

	/**
	 * 
	 * @param tgCode
	 *            The tg_code
	 */
	public void setTgCode(String tgCode) {
		this.tgCode = tgCode;
	}

}
