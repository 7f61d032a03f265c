package com.weldadex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Read and write the app's values in its one preferences file. Writes use commit(), so a read
 * right after a write sees the new value.
 */
public class Utils {

    private static final String PREF_NAME = "weldadex_pref";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setValueInSharedPreference(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * Returns "" for an absent key, never null, so callers can compare the result with "".
     */
    public static String getValueFromSharedPreference(Context context, String key) {
        String value = getPreferences(context).getString(key, null);
        if (value == null) {
            return "";
        }
        return value;
    }

    public static void setIntValueInSharedPreference(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getIntValueFromSharedPreference(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void setBooleanValueInSharedPreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBooleanValueFromSharedPreference(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void removesharedPreferenceKey(Context context, String key) {
        getPreferences(context).edit().remove(key).commit();
    }
}
