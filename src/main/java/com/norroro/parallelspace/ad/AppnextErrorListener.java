package com.norroro.parallelspace.ad;

import android.content.Context;

import com.appnext.core.callbacks.OnAdError;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

/**
 * Interstitial error listener. It clears insertLoading and, for fallback loads, hands the scene
 * over to AdMob, as AdmobInsertListener hands it to Appnext.
 */
final class AppnextErrorListener implements OnAdError {
    final AppnextAd owner;
    final boolean showOnFail;
    final Context context;

    AppnextErrorListener(AppnextAd owner, boolean isFallback, Context context) {
        this.owner = owner;
        this.showOnFail = isFallback;
        this.context = context;
    }

    @Override
    public final void adError(String error) {
        owner.insertLoading = false;
        AnalyticsLogger.getInstance().logEvent("ad_preload_result", "appnext_main_insert_failed", error);
        // If the scene has no AdMob id, nothing is loaded.
        if (showOnFail) {
            String admobId = AdManager.getAdmobAdId(owner.placementScene);
            if (admobId != null) {
                AdManager.getInstance().preloadAdmobInsert(context, admobId, owner.placementScene, false);
            }
        }
    }
}
