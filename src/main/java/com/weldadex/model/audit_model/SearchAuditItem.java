/*
 * Holds an audit record together with the user's search text, read from or written to JSON by
 * Gson. It shares the uau_id, u_id, au_id, element_id, date_created, device_id, users and
 * audittype keys with AuditItem and adds user_Search_String. The accessors only read or assign
 * their field, and absent keys leave fields null.
 */
package com.weldadex.model.audit_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchAuditItem {

    @SerializedName("uau_id")
    @Expose
    private Integer uauId;
    @SerializedName("u_id")
    @Expose
    private Integer uId;

    @SerializedName("au_id")
    @Expose
    private Integer auId;
    /**
     * The key mixes case and Gson matches it exactly, so a "user_search_string" key would leave
     * this field null.
     */
    @SerializedName("user_Search_String")
    @Expose
    private String userSearchString;
    @SerializedName("element_id")
    @Expose
    private Integer elementId;
    /**
     * Raw text from the JSON; no date parsing happens here.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;

    @SerializedName("device_id")
    @Expose
    private String deviceId;

    @SerializedName("users")
    @Expose
    private Integer users;

    /**
     * Boxed, so it is null when the key is missing; unbox only after a null check.
     */
    @SerializedName("audittype")
    @Expose
    private Integer audittype;

    public Integer getUauId() {
        return uauId;
    }

    public void setUauId(Integer uauId) {
        this.uauId = uauId;
    }

    /**
     * The JSON key stays u_id whatever this getter is called, since Gson reads fields.
     */
    public Integer getUId() {
        return uId;
    }

    public void setUId(Integer uId) {
        this.uId = uId;
    }

    public Integer getAuId() {
        return auId;
    }

    public void setAuId(Integer auId) {
        this.auId = auId;
    }

    public String getUserSearchString() {
        return userSearchString;
    }

    public void setUserSearchString(String userSearchString) {
        this.userSearchString = userSearchString;
    }

    public Integer getElementId() {
        return elementId;
    }

    public void setElementId(Integer elementId) {
        this.elementId = elementId;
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

    public Integer getUsers() {
        return users;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }

    public Integer getAudittype() {
        return audittype;
    }

    public void setAudittype(Integer audittype) {
        this.audittype = audittype;
    }
}
