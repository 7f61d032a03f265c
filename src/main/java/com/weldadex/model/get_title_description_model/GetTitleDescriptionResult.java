package com.weldadex.model.get_title_description_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Title and description found for an uploaded URL. The description key is spelled
 * "discription", as its getter is.
 */
public class GetTitleDescriptionResult implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("discription")
    @Expose
    private String discription;
    private final static long serialVersionUID = 2875925763504605788L;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

}
