/*
 * A Gson holder for one "tg_code" string, used as the element type of the topics-group list in
 * UserUploadedInfographResult.
 */
package com.weldadex.model.get_user_uploaded_image_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicsGroup implements Serializable {

    @SerializedName("tg_code")
    @Expose
    private String tgCode;
    private final static long serialVersionUID = 2537643930203247221L;

    public String getTgCode() {
        return tgCode;
    }

    public void setTgCode(String tgCode) {
        this.tgCode = tgCode;
    }

}
