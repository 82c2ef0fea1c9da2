/*
 * Keeps strings across starts in the SharedPreferences file pref_store, apart from app_settings.
 * Like AppSettings it needs SuperBoostApplication.onCreate to have run, and a read right after
 * putString sees the value.
 */
package com.norroro.parallelspace.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.norroro.parallelspace.application.SuperBoostApplication;

/**
 * Strings kept across starts, such as the remote ad ids.
 */
public final class PrefStore {
    private static SharedPreferences prefs() {
        return SuperBoostApplication.getContext().getSharedPreferences("pref_store", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
