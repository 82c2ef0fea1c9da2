/*
 * Receives native loads started by prefetch, storing a success in the owner's cache and clearing
 * nativeLoading after either outcome, so showInto can later render the ad without waiting.
 */
package com.norroro.parallelspace.ad;

import com.google.android.gms.ads.formats.NativeAd;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

final class NativePreloadCallback implements AdmobAd.NativeAdLoadCallback {
    final AdmobAd owner;

    NativePreloadCallback(AdmobAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(NativeAd nativeAd, boolean isAppInstall) {
        owner.cachedNative = new AdmobAd.CachedNative(nativeAd, isAppInstall);
        owner.nativeLoading = false;
        AnalyticsLogger.getInstance().logEvent("ad_preload_result", owner.tagFor("admob_native_done"), owner.adUnitId);
    }

    @Override
    public final void onFailed(int code) {
        // Clearing the flag lets the next prefetch or showInto try again; the cache is left as it
        // was.
        owner.nativeLoading = false;
        AnalyticsLogger.getInstance().logEvent("ad_preload_result", owner.tagFor("admob_native_failed"), String.valueOf(code));
    }
}
