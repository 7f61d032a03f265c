package com.weldadex.model.drawer_model;

/**
 * Reply to users/appfeedback/. Callers only check that a reply came, so no key of the body is
 * mapped.
 */
public class AppFeedback {
}
