package com.weldadex.model.enquiry_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One form_translation/ row: a translated label of the enquiry form. The form reads the rows by
 * position (0 name, 1 phone, 2 website, 3 email, 4 job, 5 employees, 6 message, 7 submit,
 * 8 country) and takes the form title from row 0.
 */
public class EnquiryResult implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("field_name")
    @Expose
    private String fieldName;
    private final static long serialVersionUID = 2043688075371248204L;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

}
