package com.weldadex.model.more_like_this_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element type of SimilarInfograph's "entity" list, so it must stay Serializable. entityCode stays
 * null when "entity_code" is absent.
 */
public class Entity implements Serializable
{

    @SerializedName("entity_code")
    @Expose
    private String entityCode;
    private final static long serialVersionUID = -5167622635110627258L;

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

}
