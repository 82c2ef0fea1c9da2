/*
 * Adapts the Appnext SDK to BaseAd for banners and interstitials; it has no native support, so
 * showInto always returns false and prefetch does nothing. Preload builds an Interstitial and
 * wires separate listener classes for load, click and error, and the load listener fills the
 * package-private cache and clears insertLoading. tryShow does not show directly but posts a
 * delayed task, and then records the same per-scene timestamps as AdmobAd.
 */
package com.norroro.parallelspace.ad;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.norroro.parallelspace.data.AppSettings;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

import java.util.concurrent.TimeUnit;

public final class AppnextAd extends BaseAd {

    /**
     * Written by AppnextLoadedListener on success; it counts as valid for 60 minutes.
     */
    CachedAppnextInsert cachedInsert;
    boolean insertLoading = false;

    public AppnextAd(AdConfig.AdType type, String adUnitId, String scene) {
        // Fixes this network's priority at 3.
        super(type, adUnitId, scene, 3);
    }

    @Override
    public final void loadInto(View adView) {
        // The view must be a BannerView; these event names carry no unit id, so banners from
        // different units are logged alike.
        if (adType == AdConfig.AdType.BANNER) {
            AnalyticsLogger.getInstance().logEvent("ad_result", "appnext_banner_loading", false);
            ((BannerView) adView).loadAd(new BannerAdRequest());
            ((BannerView) adView).setBannerListener(new AppnextBannerListener(this));
        }
    }

    @Override
    public final boolean tryShow(Context context) {
        boolean showed = false;
        if (adType == AdConfig.AdType.INSERT) {
            if (cachedInsert != null && cachedInsert.isFresh()) {
                // The show runs on a Handler for the calling thread's Looper 300 ms later, so this
                // thread needs a Looper, and true is returned before the ad appears.
                new Handler().postDelayed(new AppnextShowTask(this, context), 300L);
                showed = true;
                AnalyticsLogger.getInstance().logEvent("ad_result", "appnext_main_insert_show", adUnitId);
            }
            // The same scene table as AdmobAd: one AdManager timestamp per known scene, and the
            // last insert show time updated for every scene except the background screen-on one.
            if (showed) {
                if (AdConfig.AdScene.mainInsertScene.equals(placementScene)) {
                    AdManager.getInstance().recordInsertTime();
                } else if (AdConfig.AdScene.bgScreenOnInsertScene.equals(placementScene)) {
                    AdManager.getInstance().recordBackgroundTime();
                } else if (AdConfig.AdScene.resumeInsertScene.equals(placementScene)) {
                    AdManager.getInstance().recordResumeInsertTime();
                } else if (AdConfig.AdScene.vappSplashInsertScene.equals(placementScene)) {
                    AdManager.getInstance().recordVappSplashTime();
                } else if (AdConfig.AdScene.shortcutInsertScene.equals(placementScene)) {
                    AdManager.getInstance().recordShortcutInsertTime();
                }
                if (!AdConfig.AdScene.bgScreenOnInsertScene.equals(placementScene)) {
                    AppSettings.setLastInsertShowTime(System.currentTimeMillis());
                }
            }
        }
        return showed;
    }

    @Override
    public final synchronized void preload(Context context, boolean isFallback) {
        // Loads only for an interstitial instance with no load running and no fresh cache, so
        // repeat calls are no-ops until the cache goes stale.
        if (adType == AdConfig.AdType.INSERT && !insertLoading && (cachedInsert == null || !cachedInsert.isFresh())) {
            insertLoading = true;
            AnalyticsLogger.getInstance().logEvent("ad_preload_result", "appnext_main_insert_loading", adUnitId);
            Interstitial interstitial = new Interstitial(context, adUnitId);
            AppnextLoadedListener appnextLoadedListener = new AppnextLoadedListener(this, interstitial);
            interstitial.setOnAdLoadedCallback(appnextLoadedListener);
            AppnextClickListener appnextClickListener = new AppnextClickListener(this);
            interstitial.setOnAdClickedCallback(appnextClickListener);
            // The error listener gets isFallback and the context, mirroring the arguments AdmobAd
            // hands its own insert listener.
            AppnextErrorListener errorListener = new AppnextErrorListener(this, isFallback, context);
            interstitial.setOnAdErrorCallback(errorListener);
            interstitial.loadAd();
        }
    }

    @Override
    public final boolean showInto(Context context, View containerView, boolean skipIfNoCache, AdManager.AdCallback callback) {
        return false;
    }

    @Override
    public final void prefetch(Context context) {

    }

    static final class CachedAppnextInsert {
        Interstitial interstitial;
        long loadedAt;

        public CachedAppnextInsert(Interstitial interstitial) {
            this.interstitial = interstitial;
            this.loadedAt = System.currentTimeMillis();
        }

        public final boolean isFresh() {
            // Strict comparison against 60 minutes (3,600,000 ms), five minutes longer than
            // AdmobAd's 55 minute window.
            return System.currentTimeMillis() - this.loadedAt < TimeUnit.MINUTES.toMillis(60L);
        }
    }
}
