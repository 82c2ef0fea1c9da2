package com.norroro.parallelspace.base;

import com.norroro.parallelspace.util.pref.PrefStore;

/**
 * When the app was first started.
 */
public final class AppLaunchInfo {
    private static final String KEY_FIRST_LAUNCH_TIME = "first_launch_time";

    /**
     * The time of the first call, stored then and read back on every later call.
     */
    public static long getFirstLaunchTime() {
        String stored = PrefStore.getString(KEY_FIRST_LAUNCH_TIME, "");
        if (stored.isEmpty()) {
            stored = String.valueOf(System.currentTimeMillis());
            PrefStore.putString(KEY_FIRST_LAUNCH_TIME, stored);
        }
        return Long.parseLong(stored);
    }
}
