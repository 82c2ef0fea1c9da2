/*
 * Turns Appnext banner callbacks into untagged analytics events, calling the base method first in
 * each case.
 */
package com.norroro.parallelspace.ad;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextError;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

final class AppnextBannerListener extends BannerListener {
    final AppnextAd owner;

    AppnextBannerListener(AppnextAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(AppnextError appnextError) {
        super.onError(appnextError);
        // Logs the SDK's error message rather than a numeric code.
        AnalyticsLogger.getInstance().logEvent("ad_result", "appnext_banner_failed", appnextError
                .getErrorMessage());
    }

    @Override
    public final void onAdLoaded(String str) {
        super.onAdLoaded(str);
    }

    @Override
    public final void adImpression() {
        super.adImpression();
        AnalyticsLogger.getInstance().logEvent("ad_result", "appnext_banner_show", false);
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AnalyticsLogger.getInstance().logEvent("ad_result", "appnext_banner_click", false);
    }
}
