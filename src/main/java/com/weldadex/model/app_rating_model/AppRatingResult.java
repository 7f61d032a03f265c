/*
 * Gson maps a device's app-rating state onto this class, reading the JSON keys device_id, launch,
 * rating_cancelled, feedback_submitted and never_rated. The flags are boxed Booleans, so a key
 * missing from the JSON leaves its field null rather than false. Callers that unbox a getter's
 * result must handle null. Serializable lets an instance be stored in a Bundle or Intent extra.
 */
package com.weldadex.model.app_rating_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppRatingResult implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private final static long serialVersionUID = 751376247179037787L;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("launch")
    @Expose
    private Boolean launch;
    @SerializedName("rating_cancelled")
    @Expose
    private Boolean ratingCancelled;
    @SerializedName("feedback_submitted")
    @Expose
    private Boolean feedbackSubmitted;
    @SerializedName("never_rated")
    @Expose
    private Boolean neverRated;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * May return null when the response omitted "launch"; unboxing it directly would throw.
     */
    public Boolean getLaunch() {
        return launch;
    }

    public void setLaunch(Boolean launch) {
        this.launch = launch;
    }

    public Boolean getRatingCancelled() {
        return ratingCancelled;
    }

    public void setRatingCancelled(Boolean ratingCancelled) {
        this.ratingCancelled = ratingCancelled;
    }

    public Boolean getFeedbackSubmitted() {
        return feedbackSubmitted;
    }

    public void setFeedbackSubmitted(Boolean feedbackSubmitted) {
        this.feedbackSubmitted = feedbackSubmitted;
    }

    public Boolean getNeverRated() {
        return neverRated;
    }

    public void setNeverRated(Boolean neverRated) {
        this.neverRated = neverRated;
    }

}
