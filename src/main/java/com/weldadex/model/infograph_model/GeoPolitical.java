/*
 * Maps one element of the geoPolitical JSON array in InfographResult to its gp_code string.
 */
package com.weldadex.model.infograph_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeoPolitical implements Serializable {

	@Expose
	@SerializedName("gp_code")
	private String gpCode;

	/**
	 * A fixed value lets serialized copies still load after the class's fields change.
	 */
	private static final long serialVersionUID = 5666594413154031120L;

	/**
	 * 
	 * @return The gpCode
	 */
	public String getGpCode() {
		return gpCode;
	}

	/**
	 * 
	 * @param gpCode
	 *            The gp_code
	 */
	public void setGpCode(String gpCode) {
		this.gpCode = gpCode;
	}

}
