package com.weldadex.model.upcoming_feature_feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Choices of the enquiry form's two spinners: number of employees and job position, as plain
 * strings. Each list is null when its key is absent.
 */
public class UpcomingFeatureFeedbackResult implements Serializable {

    @SerializedName("employees_dropdown")
    @Expose
    private List<String> employeesDropdown = null;
    @SerializedName("job_position_dropdown")
    @Expose
    private List<String> jobPositionDropdown = null;
    private final static long serialVersionUID = 3837778514636574913L;

    public List<String> getEmployeesDropdown() {
        return employeesDropdown;
    }

    public void setEmployeesDropdown(List<String> employeesDropdown) {
        this.employeesDropdown = employeesDropdown;
    }

    public List<String> getJobPositionDropdown() {
        return jobPositionDropdown;
    }

    public void setJobPositionDropdown(List<String> jobPositionDropdown) {
        this.jobPositionDropdown = jobPositionDropdown;
    }

}
