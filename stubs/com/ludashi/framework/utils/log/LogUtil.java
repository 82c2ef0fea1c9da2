/*
 * Stand-in for the framework library's logger: writes its arguments to android.util.Log.
 */
package com.ludashi.framework.utils.log;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtil {
    public static void debug(String tag, Object... args) {
        Log.d(tag, TextUtils.join(" ", args));
    }
}
