package com.norroro.parallelspace.ad;

import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

/**
 * Routes native load failures to the callback with the SDK code and logs clicks. Successes arrive
 * through the kind-specific listeners.
 */
final class NativeAdListener extends com.google.android.gms.ads.a_2 {
    final AdmobAd owner;
    final AdmobAd.NativeAdLoadCallback listener;

    NativeAdListener(AdmobAd owner, AdmobAd.NativeAdLoadCallback nativeAdLoadCallback) {
        this.owner = owner;
        this.listener = nativeAdLoadCallback;
    }

    @Override
    public final void a(int i) {
        listener.onFailed(i);
    }

    @Override
    public final void i_() {
        super.i_();
        AnalyticsLogger.getInstance().logEvent("ad_result", owner.tagFor("admob_native_click"), owner.adUnitId);
    }
}
