package com.weldadex.model.notification_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element type of InfographData's "entity" list, so it must stay Serializable. entityCode stays
 * null when "entity_code" is absent.
 */
public class Entity  implements Serializable{
    private final static long serialVersionUID = 2011992026656288239L;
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
