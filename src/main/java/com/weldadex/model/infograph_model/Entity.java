package com.weldadex.model.infograph_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element type of InfographResult's "entity" list, so it must stay Serializable. entityCode stays
 * null when "entity_code" is absent.
 */
public class Entity implements Serializable {

	@Expose
	@SerializedName("entity_code")
	private String entityCode;

	private static final long serialVersionUID = 6710239794442761885L;

	public String getEntityCode() {
		return entityCode;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

}
