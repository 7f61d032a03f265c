package com.weldadex.model.device_id_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One users/deviceids/ record. Only its id is mapped; callers unbox it into an int, so the server
 * must always send "id".
 */
public class DeviceIdItemResult implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    private final static long serialVersionUID = 7238529915489296150L;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
