/*
 * A Gson holder for the "infograph_list" array, where Gson parses each element into an
 * InfographList object.
 */
package com.weldadex.model.get_uploaded_image_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetUploadedImageResult implements Serializable {

    @SerializedName("infograph_list")
    @Expose
    private List<InfographList> infographList = null;
    private final static long serialVersionUID = 2642904816819462825L;

    public List<InfographList> getInfographList() {
        return infographList;
    }

    public void setInfographList(List<InfographList> infographList) {
        this.infographList = infographList;
    }

}
