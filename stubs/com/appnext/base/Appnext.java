/*
 * Stand-in for the Appnext SDK's entry point. The real SDK cannot be had here; this one only notes
 * that it was started.
 */
package com.appnext.base;

import android.content.Context;
import android.util.Log;

public final class Appnext {
    public static void init(Context context) {
        Log.i("Appnext", "initialised for " + context.getPackageName());
    }
}
