/*
 * Receives general events from a native ad load: a failure is passed to the same callback that the
 * format listeners report success to, and a click is logged with the unit id.
 */
package com.norroro.parallelspace.ad;

import com.google.android.gms.ads.AdListener;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

final class NativeAdListener extends AdListener {
    final AdmobAd owner;
    final AdmobAd.NativeAdLoadCallback listener;

    NativeAdListener(AdmobAd owner, AdmobAd.NativeAdLoadCallback nativeAdLoadCallback) {
        this.owner = owner;
        this.listener = nativeAdLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        // Only the callback sees the failure; NativePreloadCallback uses it to clear the loading
        // flag.
        listener.onFailed(code);
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AnalyticsLogger.getInstance().logEvent("ad_result", owner.tagFor("admob_native_click"), owner.adUnitId);
    }
}
