/*
 * Logs the life of an AdmobAd banner load as analytics events tagged with the owner's unit id; it
 * changes no ad state and has no effect on leaving the app or closing.
 */
package com.norroro.parallelspace.ad;

import com.google.android.gms.ads.AdListener;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

final class AdmobBannerListener extends AdListener {
    final AdmobAd owner;

    AdmobBannerListener(AdmobAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLeftApplication() {
    }


    @Override
    public final void onAdLoaded() {
        // A completed load is recorded as the banner being shown.
        AnalyticsLogger.getInstance().logEvent("ad_result", owner.tagFor("admob_banner_show"), false);
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        AnalyticsLogger.getInstance().logEvent("ad_result", owner.tagFor("admob_banner_failed"), String.valueOf(code));
    }

    @Override
    public final void onAdOpened() {
        AnalyticsLogger.getInstance().logEvent("ad_result", owner.tagFor("admob_banner_click"), false);
    }

    @Override
    public final void onAdClosed() {
    }
}
