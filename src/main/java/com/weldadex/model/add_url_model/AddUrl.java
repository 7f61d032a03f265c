package com.weldadex.model.add_url_model;

/**
 * Reply to add_User_Url/. Callers only check that a reply came, so no key of the body is mapped.
 */
public class AddUrl {
}
