/*
 * Holds one audit record as Gson maps it to and from JSON. Each field is bound to a JSON key by
 * @SerializedName, and the getters and setters only read or assign that field, with no checks or
 * conversion. All fields are boxed numbers or String, so a key that is absent or null in the JSON
 * leaves the field null. A caller unboxing a getter's result into int then gets a
 * NullPointerException.
 */
package com.weldadex.model.audit_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuditItem {


    @SerializedName("uau_id")
    @Expose
    private Integer uauId;


    @SerializedName("u_id")
    @Expose
    private Integer uId;

    @SerializedName("au_id")
    @Expose
    private Integer auId;
    @SerializedName("element_id")
    @Expose
    private Integer elementId;
    /**
     * Kept as the raw JSON text; Gson does not parse or check it as a date.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;


    @SerializedName("users")
    @Expose
    private Integer users;

    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("audittype")
    @Expose
    private Integer audittype;


    @SerializedName("infograph")
    @Expose
    private Integer infograph;
    @SerializedName("page_number")
    @Expose
    private Integer pageNumber;
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("origin")
    @Expose
    private String origin;


    /**
     * Gson matches keys case-sensitively, so only a capitalised "RotaOrder" key fills this field,
     * not "rotaOrder".
     */
    @SerializedName("RotaOrder")
    @Expose
    private Integer rotaOrder;
    /**
     * Static, so Gson leaves it out of the JSON by default.
     */
    private static final long serialVersionUID = 2058391420737751886L;

    public Integer getUauId() {
        return uauId;
    }

    public void setUauId(Integer uauId) {
        this.uauId = uauId;
    }

    /**
     * Gson binds through the fields, not the accessors, so renaming getUId or setUId does not
     * change the u_id key.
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

    public Integer getUsers() {
        return users;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getAudittype() {
        return audittype;
    }

    public void setAudittype(Integer audittype) {
        this.audittype = audittype;
    }

    public Integer getInfograph() {
        return infograph;
    }

    public void setInfograph(Integer infograph) {
        this.infograph = infograph;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public Integer getRotaOrder() {
        return rotaOrder;
    }

    public void setRotaOrder(Integer rotaOrder) {
        this.rotaOrder = rotaOrder;
    }
}
