/*
 * Maps one topics JSON object (tg_id, tg_code, filter) through Gson and keeps an extra selection
 * flag next to the parsed values, which none of the annotated keys set.
 */
package com.weldadex.model.topics_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicsResult implements Serializable
{

    @SerializedName("tg_id")
    @Expose
    private Integer tgId;
    @SerializedName("tg_code")
    @Expose
    private String tgCode;
    @SerializedName("filter")
    @Expose
    private String filter;

    /**
     * Set to false by the field initializer, which runs because Gson builds the object through the
     * implicit no-argument constructor. The field has no annotations, so an Expose-only Gson
     * neither reads nor writes it; otherwise only a JSON key named "isSelected" would change it.
     */
    private Boolean isSelected = false;

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    private final static long serialVersionUID = -1136011254915447692L;

    public Integer getTgId() {
        return tgId;
    }

    public void setTgId(Integer tgId) {
        this.tgId = tgId;
    }

    public String getTgCode() {
        return tgCode;
    }

    public void setTgCode(String tgCode) {
        this.tgCode = tgCode;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

}
