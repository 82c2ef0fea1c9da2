/*
 * Completes an Appnext interstitial load: it caches the loaded Interstitial on the owner with a
 * fresh timestamp and clears the loading flag so a later preload can run.
 */
package com.norroro.parallelspace.ad;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdLoaded;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

final class AppnextLoadedListener implements OnAdLoaded {
    final AppnextAd owner;
    final Interstitial interstitial;

    AppnextLoadedListener(AppnextAd owner, Interstitial interstitial) {
        this.owner = owner;
        this.interstitial = interstitial;
    }

    @Override
    public final void adLoaded(String str) {
        // The string from the SDK is ignored; the cached object is the one captured when preload
        // created this listener.
        owner.cachedInsert = new AppnextAd.CachedAppnextInsert(interstitial);
        owner.insertLoading = false;
        AnalyticsLogger.getInstance().logEvent("ad_preload_result", "appnext_main_insert_done", owner.adUnitId);
    }
}
