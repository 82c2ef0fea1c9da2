/*
 * Logs each click on an AppnextAd interstitial, tagged with the owner's unit id.
 */
package com.norroro.parallelspace.ad;

import com.appnext.core.callbacks.OnAdClicked;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

final class AppnextClickListener implements OnAdClicked {
    final AppnextAd owner;

    AppnextClickListener(AppnextAd owner) {
        this.owner = owner;
    }

    @Override
    public final void adClicked() {
        AnalyticsLogger.getInstance().logEvent("ad_result", "appnext_main_insert_click", owner.adUnitId);
    }
}
