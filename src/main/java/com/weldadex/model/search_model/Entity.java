package com.weldadex.model.search_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element type of SearchResult's "entity" list, so it must stay Serializable. entityCode stays
 * null when "entity_code" is absent.
 */
public class Entity implements Serializable {

    private final static long serialVersionUID = 9064989674951292595L;

    @SerializedName("entity_code")
    @Expose
    private String entityCode;

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

}
