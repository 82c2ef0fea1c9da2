/*
 * Stand-in for the framework library's thread helper: runs a task on the main looper.
 */
package com.ludashi.framework.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
