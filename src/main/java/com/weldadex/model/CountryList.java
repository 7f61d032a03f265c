package com.weldadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One record read from country_list/1/ (not a paged list). countryList holds plain country names
 * and is null when "country_list" is absent.
 */
public class CountryList implements Serializable {

    @SerializedName("country_list")
    @Expose
    private List<String> countryList = null;
    private final static long serialVersionUID = 2522386257843073808L;

    public List<String> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<String> countryList) {
        this.countryList = countryList;
    }

}
