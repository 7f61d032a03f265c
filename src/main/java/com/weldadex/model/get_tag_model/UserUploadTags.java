/*
 * Gson parses four independent JSON arrays of strings into lists: custom meta tags, topics, entity
 * and geo-political. Each list starts as null and is replaced only when its key is present.
 */
package com.weldadex.model.get_tag_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserUploadTags implements Serializable {

    /**
     * This key has no underscore between "custom" and "meta". Gson matches keys exactly, so JSON
     * spelled "custom_meta_tags" would leave this field null.
     */
    @SerializedName("custommeta_tags")
    @Expose
    private List<String> custommetaTags = null;
    @SerializedName("topics")
    @Expose
    private List<String> topics = null;
    @SerializedName("entity")
    @Expose
    private List<String> entity = null;
    @SerializedName("geo_political")
    @Expose
    private List<String> geoPolitical = null;
    private final static long serialVersionUID = -8117598662952184523L;

    public List<String> getCustommetaTags() {
        return custommetaTags;
    }

    public void setCustommetaTags(List<String> custommetaTags) {
        this.custommetaTags = custommetaTags;
    }

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public List<String> getEntity() {
        return entity;
    }

    public void setEntity(List<String> entity) {
        this.entity = entity;
    }

    public List<String> getGeoPolitical() {
        return geoPolitical;
    }

    public void setGeoPolitical(List<String> geoPolitical) {
        this.geoPolitical = geoPolitical;
    }

}
