/*
 * Completes one AdmobAd interstitial load started by preload. Success stores the ad in the owner's
 * cache with a fresh timestamp. Either outcome clears the owner's loading flag, so a later preload
 * can start another load. On failure, when the load was a fallback load, it asks AdManager to
 * preload an Appnext interstitial for the same scene.
 */
package com.norroro.parallelspace.ad;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

final class AdmobInsertListener extends AdListener {
    final AdmobAd owner;
    final InterstitialAd insertAd;
    final boolean showOnFail;
    final Context context;

    AdmobInsertListener(AdmobAd owner, InterstitialAd interstitialAd, boolean isFallback, Context context) {
        this.owner = owner;
        this.insertAd = interstitialAd;
        this.showOnFail = isFallback;
        this.context = context;
    }

    @Override
    public final void onAdLeftApplication() {
        AnalyticsLogger.getInstance().logEvent("ad_result", owner.tagFor("admob_main_insert_click"), owner.adUnitId);
    }


    @Override
    public final void onAdLoaded() {
        // A new cache entry timestamps the ad now, starting its 55 minute freshness window.
        owner.cachedInsert = new AdmobAd.CachedInsert(insertAd);
        owner.insertLoading = false;
        AnalyticsLogger.getInstance().logEvent("ad_preload_result", owner.tagFor("admob_main_insert_done"), owner.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        // Cleared first so the owner can retry; without it preload would never load again.
        owner.insertLoading = false;
        AnalyticsLogger.getInstance().logEvent("ad_preload_result", owner.tagFor("admob_main_insert_failed"), String.valueOf(code));
        // The Appnext lookup can return null for a scene, in which case nothing more is tried; the
        // fallback preload is passed false as its own isFallback.
        if (showOnFail) {
            String appNextId = AdManager.getInstance().getAppnextAdId(owner.placementScene);
            if (appNextId != null) {
                AdManager.getInstance().preloadAppnextInsert(context, appNextId, owner.placementScene, false);
            }
        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }
}
