/*
 * Data holder that Gson fills from a JSON object by the keys in each @SerializedName, and that the
 * setters can fill by hand; every accessor touches one field only and checks nothing.
 */
package com.weldadex.model.image_details_action_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeckResult {

    /**
     * The getDId and setDId names map to the d_id key only through this annotation; renaming the
     * field is harmless, but changing the string leaves the field null, because Gson by default
     * skips JSON keys it cannot match.
     */
    @SerializedName("d_id")
    @Expose
    private Integer dId;
    @SerializedName("u_id")
    @Expose
    private Integer uId;
    /**
     * All numeric fields are boxed Integers, so a missing key gives null, and a JSON value that is
     * not an integer makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("users")
    @Expose
    private Integer users;
    @SerializedName("deck_name")
    @Expose
    private String deckName;
    @SerializedName("useraudit")
    @Expose
    private Integer useraudit;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("device_id")
    @Expose
    private String deviceId;

    public Integer getDId() {
        return dId;
    }

    public void setDId(Integer dId) {
        this.dId = dId;
    }

    public Integer getUId() {
        return uId;
    }

    public void setUId(Integer uId) {
        this.uId = uId;
    }

    public Integer getUsers() {
        return users;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }

    public String getDeckName() {
        return deckName;
    }

    public void setDeckName(String deckName) {
        this.deckName = deckName;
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
