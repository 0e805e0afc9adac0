/*
 * Typed wrapper over one private SharedPreferences file. Getters return the given default when a
 * key is missing or unset. Each setter writes one key.
 */
package com.ly.yls.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ly.yls.common.GlobalConstants;

/**
 * Settings and login state in the preferences file GlobalConstants.COMM.PREFS_NAME.
 */
public class PreferencesUtil {

    private final SharedPreferences preferences;

    public PreferencesUtil(Context context) {
        preferences = context.getSharedPreferences(GlobalConstants.COMM.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getSettingParam(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getSettingParam(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setSettingParam(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to the next get at
        // once. The same holds for the boolean overload.
        preferences.edit().putString(key, value).apply();
    }

    public void setSettingParam(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
