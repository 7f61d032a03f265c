package com.weldadex.model.keyword_tag_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element type of TagDetailsResult's "entity" list, so it must stay Serializable. entityCode stays
 * null when "entity_code" is absent.
 */
public class Entity implements Serializable
{

    @SerializedName("entity_code")
    @Expose
    private String entityCode;
    private final static long serialVersionUID = -8716889109429928039L;

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

}
