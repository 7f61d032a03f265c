/*
 * Groups the tag details of one item into four lists: topics, geopolitical codes, entities and
 * custom meta tags. Gson fills each list from the JSON array under its annotated key. A list stays
 * null when its key is absent, so callers must check for null before iterating instead of
 * expecting an empty list. Getters return the stored list itself, so changes made through them
 * show up in this object.
 */
package com.weldadex.model.keyword_tag_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TagDetailsResult implements Serializable
{

    @SerializedName("topics")
    @Expose
    private List<Topic> topics = null;
    @SerializedName("geoPolitical")
    @Expose
    private List<GeoPolitical> geoPolitical = null;
    @SerializedName("entity")
    @Expose
    private List<Entity> entity = null;
    @SerializedName("customMetaTags")
    @Expose
    private List<CustomMetaTag> customMetaTags = null;
    private final static long serialVersionUID = -2785218263310826169L;

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public List<GeoPolitical> getGeoPolitical() {
        return geoPolitical;
    }

    public void setGeoPolitical(List<GeoPolitical> geoPolitical) {
        this.geoPolitical = geoPolitical;
    }

    public List<Entity> getEntity() {
        return entity;
    }

    public void setEntity(List<Entity> entity) {
        this.entity = entity;
    }

    public List<CustomMetaTag> getCustomMetaTags() {
        return customMetaTags;
    }

    public void setCustomMetaTags(List<CustomMetaTag> customMetaTags) {
        this.customMetaTags = customMetaTags;
    }

}
