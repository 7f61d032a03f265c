/*
 * Keeps three first-run booleans in a private preferences file of their own, so each flag survives
 * restarts. Each setter writes with commit(), so a read made right after a write sees the new
 * value, and each getter falls back to its default when the key was never written.
 */
package com.weldadex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * First-run flags. Install and launch stay true until cleared; the notification flag starts
 * false and is set once the device data has been sent from the notifications screen.
 */
public class PrefManager {

    private static final String PREF_NAME = "weldadex_first_run";
    private static final String IS_FIRST_TIME_INSTALL = "IsFirstTimeInstall";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String IS_FIRST_TIME_NOTIFICATION = "IsFirstTimeNotification";

    private SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setFirstTimeInstall(boolean isFirstTime) {
        pref.edit().putBoolean(IS_FIRST_TIME_INSTALL, isFirstTime).commit();
    }

    public boolean isFirstTimeInstall() {
        // A key that was never written reads as true, so a fresh install counts as a first time
        // until the flag is set to false.
        return pref.getBoolean(IS_FIRST_TIME_INSTALL, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        pref.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).commit();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setIsFirstTimeNotification(boolean isFirstTime) {
        pref.edit().putBoolean(IS_FIRST_TIME_NOTIFICATION, isFirstTime).commit();
    }

    public boolean isFirstTimeNotification() {
        // This one defaults to false, unlike the other two flags, so it reads false until it is
        // set to true.
        return pref.getBoolean(IS_FIRST_TIME_NOTIFICATION, false);
    }
}
