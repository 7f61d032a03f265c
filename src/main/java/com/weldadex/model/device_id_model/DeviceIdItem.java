/*
 * Holds a users/deviceids/ style reply: Gson fills count and the DeviceIdItemResult list from
 * "count" and "results".
 */
package com.weldadex.model.device_id_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceIdItem implements Serializable {

    /**
     * Boxed, so an absent "count" gives null and unboxing it throws a NullPointerException.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Null when "results" is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("results")
    @Expose
    private List<DeviceIdItemResult> results = null;
    private final static long serialVersionUID = -7192533640040942030L;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<DeviceIdItemResult> getResults() {
        return results;
    }

    public void setResults(List<DeviceIdItemResult> results) {
        this.results = results;
    }

}
