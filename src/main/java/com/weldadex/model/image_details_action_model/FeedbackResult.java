/*
 * Data holder Gson fills from a JSON object by the @SerializedName keys, with plain setters for
 * building one in code; no accessor does more than read or write its own field.
 */
package com.weldadex.model.image_details_action_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackResult {

    /**
     * Boxed Integer, so an absent or JSON-null f_id stays null rather than 0.
     */
    @SerializedName("f_id")
    @Expose
    private Integer fId;
    @SerializedName("users")
    @Expose
    private Integer users;
    @SerializedName("infograph")
    @Expose
    private Integer infograph;
    @SerializedName("useraudit")
    @Expose
    private Integer useraudit;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    /**
     * Stored as a String whatever the JSON sends: Gson turns a JSON number or boolean here into
     * its text, while an object or array fails to parse.
     */
    @SerializedName("feedback_value")
    @Expose
    private String feedbackValue;

    public Integer getFId() {
        return fId;
    }

    public void setFId(Integer fId) {
        this.fId = fId;
    }

    public Integer getUsers() {
        return users;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }

    public Integer getInfograph() {
        return infograph;
    }

    public void setInfograph(Integer infograph) {
        this.infograph = infograph;
    }

    public Integer getUseraudit() {
        return useraudit;
    }

    public void setUseraudit(Integer useraudit) {
        this.useraudit = useraudit;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getFeedbackValue() {
        return feedbackValue;
    }

    public void setFeedbackValue(String feedbackValue) {
        this.feedbackValue = feedbackValue;
    }

}
