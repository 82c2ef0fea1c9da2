/*
 * Stand-in for the Google Mobile Ads SDK's initialiser, under the short name the ad layer uses.
 * The real SDK cannot be had here; this one only notes the app id it is started with.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.util.Log;

public final class aul {
    private static final aul INSTANCE = new aul();

    public static aul a() {
        return INSTANCE;
    }

    public void a(Context context, String appId) {
        Log.i("AdMob", "initialised with app id " + appId);
    }
}
