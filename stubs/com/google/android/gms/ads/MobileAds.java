/*
 * Stand-in for the Google Mobile Ads SDK's initialiser. The real SDK cannot be had here; this one
 * only notes the app id it is started with.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("AdMob", "initialised with app id " + appId);
    }
}
