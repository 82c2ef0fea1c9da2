/*
 * Checks which activity is in front and, if it is the app's main activity or one from a package
 * whose name contains "launcher", asks the owning AdManager to show its resume interstitial.
 */
package com.norroro.parallelspace.ad;

import android.app.ActivityManager;
import android.content.Context;

import com.norroro.parallelspace.application.SuperBoostApplication;

import java.util.List;

final class VappCheckTask implements Runnable {
    final AdManager.VappStateReceiver receiver;

    VappCheckTask(AdManager.VappStateReceiver vappStateReceiver) {
        this.receiver = vappStateReceiver;
    }

    @Override
    public final void run() {
        List runningTaskInfo;
        ActivityManager activityManager = (ActivityManager) SuperBoostApplication.getInstance()
            .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // Only the single most recent task is inspected. With none listed, nothing is shown.
            runningTaskInfo = activityManager.getRunningTasks(1);
            // Matches the exact MainActivity class name, or any package name containing "launcher"
            // as a substring; an empty list skips the show.
            if (!runningTaskInfo.isEmpty() && (((android.app.ActivityManager.RunningTaskInfo) runningTaskInfo.get(0)).topActivity
                        .getClassName().equals("com.norroro.parallelspace.MainActivity") ||
                        ((android.app.ActivityManager.RunningTaskInfo) runningTaskInfo.get(0)).topActivity
                                .getPackageName().contains("launcher"))) {
                receiver.owner.showResumeInsert(SuperBoostApplication.getInstance());
            }
        }
    }
}
