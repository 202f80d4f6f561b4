package com.melnetix.module.common.utils.btc.btcutils.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The bitcoin wallet's settings, kept in their own shared preferences.
 */
public class PreferenceStore {

    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("btc_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
