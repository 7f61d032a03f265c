package com.weldadex.model.occupation_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One occupation_list/ entry: the occupation name shown in the profile spinner.
 */
public class OccupationResult implements Serializable {

    @SerializedName("occupation")
    @Expose
    private String occupation;
    private final static long serialVersionUID = 4583289614213827053L;

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

}
