package com.norroro.parallelspace.util;

import android.app.Application;

import com.norroro.parallelspace.application.SuperBoostApplication;

public final class AppUtil {
    /**
     * True in the process named like the package, the app's main process.
     */
    public static boolean isMainProcess() {
        return SuperBoostApplication.getInstance().getPackageName().equals(Application.getProcessName());
    }
}
