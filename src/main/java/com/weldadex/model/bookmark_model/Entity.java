package com.weldadex.model.bookmark_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element type of Bookmarked_Infograph_Result's "entity" list, so it must stay Serializable.
 * entityCode stays null when "entity_code" is absent.
 */
public class Entity implements Serializable
{

    @SerializedName("entity_code")
    @Expose
    private String entityCode;
    private final static long serialVersionUID = -5474052835776621813L;

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

}
