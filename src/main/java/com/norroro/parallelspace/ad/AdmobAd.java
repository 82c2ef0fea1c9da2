/*
 * Wraps the Google Mobile Ads SDK behind BaseAd for three formats: banners loaded straight into a
 * caller's AdView, interstitials cached by preload and shown by tryShow, and native ads cached by
 * prefetch and rendered by showInto. Loads finish asynchronously in separate listener classes,
 * which write back into the package-private cache fields and clear the loading flags. A cached ad
 * counts for 55 minutes, and every show consumes it and starts the next load, so the cache is
 * refilled right after use.
 */
package com.norroro.parallelspace.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.norroro.parallelspace.R;
import com.norroro.parallelspace.data.AppSettings;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;
import com.norroro.parallelspace.util.analytics.EventStats;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AdmobAd extends BaseAd {

    /**
     * Written by AdmobInsertListener when a load succeeds and cleared by tryShow before showing,
     * so one loaded interstitial is shown at most once.
     */
    CachedInsert cachedInsert;
    CachedNative cachedNative;
    /**
     * Guards against overlapping loads; set by preload and prefetch, and cleared only by the load
     * listeners' success and failure callbacks.
     */
    boolean insertLoading = false;
    boolean nativeLoading = false;

    public AdmobAd(AdConfig.AdType type, String adUnitId, String scene) {
        // Fixes this network's priority at 2.
        super(type, adUnitId, scene, 2);
    }

    /**
     * The content view must be inflated, populated and then bound with setNativeAd, so the SDK
     * knows which child views hold each asset; the container must be a ViewGroup or the cast
     * fails.
     */
    static void renderContentAd(final NativeContentAd nativeContentAd,
            Context context, View container) {
        // Inflating with a null parent drops the root's layout params; the view gets the
        // container's defaults when added.
        NativeContentAdView contentView = (NativeContentAdView) LayoutInflater.from(context)
                .inflate(R.layout.admob_ad_content, (ViewGroup) null);
        contentView.setHeadlineView(contentView.findViewById(R.id.contentad_headline));
        contentView.setImageView(contentView.findViewById(R.id.contentad_image));
        contentView.setBodyView(contentView.findViewById(R.id.contentad_body));
        contentView.setCallToActionView(contentView.findViewById(R.id.contentad_call_to_action));
        contentView.setLogoView(contentView.findViewById(R.id.contentad_logo));
        contentView.setAdvertiserView(contentView.findViewById(R.id.contentad_advertiser));
        ((TextView) contentView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) contentView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) contentView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) contentView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());
        List<NativeAd.Image> nativeAdImages = nativeContentAd.getImages();
        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gives it.
        if (nativeAdImages.size() > 0) {
            ((ImageView) contentView.getImageView()).setImageDrawable(nativeAdImages.get(0).getDrawable());
        }
        NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            // INVISIBLE rather than GONE keeps the logo's space, so the layout does not shift
            // between ads with and without a logo.
            contentView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) contentView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            contentView.getLogoView().setVisibility(View.VISIBLE);
        }
        // Binding after the assets are set ties impressions and clicks on the registered views to
        // this ad.
        contentView.setNativeAd(nativeContentAd);
        ((ViewGroup) container).removeAllViews();
        ((ViewGroup) container).addView(contentView);
    }

    @Override
    public final void loadInto(View adView) {
        // Only banners load here; the view must be an AdView, and the listener logs the outcome
        // tagged with this unit id.
        if (adType == AdConfig.AdType.BANNER) {
            AnalyticsLogger.getInstance().logEvent("ad_result", tagFor("admob_banner_loading"), false);
            AdmobBannerListener listener = new AdmobBannerListener(this);
            AdRequest request = new AdRequest.Builder().build();
            ((AdView) adView).setAdListener(listener);
            ((AdView) adView).loadAd(request);
        }
    }

    @Override
    public final boolean tryShow(Context context) {
        boolean showed = false;
        if (adType == AdConfig.AdType.INSERT) {
            // A stale interstitial (55 minutes or older) is ignored, and the method returns false.
            if (cachedInsert != null && cachedInsert.isFresh()) {
                InterstitialAd interstitialAd = cachedInsert.interstitial;
                // The field is cleared before show so a second call cannot reuse the same ad; the
                // local keeps the reference.
                cachedInsert = null;
                interstitialAd.show();
                // Passing true makes a failure of this reload try the Appnext fallback in
                // AdmobInsertListener.
                preload(context, true);
                showed = true;
                AnalyticsLogger.getInstance().logEvent("ad_result", tagFor("admob_main_insert_show"), adUnitId);
                if (placementScene.equals(AdConfig.AdScene.mainInsertScene)) {
                    EventStats.getInstance().record("show_cache");
                }
            }
            // Each scene updates its own AdManager timestamp; a scene not listed records none but
            // still updates the shared last insert show time.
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
        // A load starts only when none is running and the cache is empty or stale, so repeated
        // calls while a fresh ad is cached cost nothing.
        if (adType == AdConfig.AdType.INSERT) {
            if (!insertLoading) {
                if (cachedInsert == null || !cachedInsert.isFresh()) {
                    insertLoading = true;
                    AnalyticsLogger.getInstance().logEvent("ad_preload_result", tagFor("admob_main_insert_loading"), adUnitId);
                    InterstitialAd interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(adUnitId);
                    // The listener keeps isFallback and the context so that, on failure, it can
                    // ask AdManager for an Appnext interstitial for the same scene.
                    interstitialAd.setAdListener(new AdmobInsertListener(this, interstitialAd, isFallback, context));
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    @Override
    public final boolean showInto(Context context, View containerView, boolean skipIfNoCache,
            AdManager.AdCallback callback) {
        // Returns false only for a non-native instance or, further down, when skipIfNoCache is set
        // and nothing fresh is cached; otherwise true, even while a load is still pending.
        if (adType != AdConfig.AdType.NATIVE) {
            return false;
        }
        boolean showed = false;
        // Fresh cache: render it now, consume it, start a prefetch for the next call and invoke
        // the callback at once.
        if (cachedNative != null && cachedNative.isFresh()) {
            if (cachedNative.isAppInstall) {
                renderAppInstallAd((NativeAppInstallAd) cachedNative.nativeAd, context,
                        containerView);
            } else {
                renderContentAd((NativeContentAd) cachedNative.nativeAd, context,
                        containerView);
            }
            cachedNative = null;
            showed = true;
            prefetch(context);
            AnalyticsLogger.getInstance().logEvent("ad_result", tagFor("admob_native_show"), adUnitId);
        } else if (!skipIfNoCache) {
            prefetch(context);
        }
        if (!showed) {
            if (skipIfNoCache) {
                return false;
            }
            AnalyticsLogger.getInstance().logEvent("ad_result", tagFor("admob_native_loading"), adUnitId);
            loadNative(context, new NativeShowCallback(this, context, containerView, callback));
        } else if (callback != null) {
            callback.onFinished();
        }
        return true;
    }

    @Override
    public final void prefetch(Context context) {
        if (adType == AdConfig.AdType.NATIVE) {
            // Skips the load when one is running or a fresh ad is cached; NativePreloadCallback
            // stores the result and clears nativeLoading.
            if (!nativeLoading) {
                if (cachedNative == null || !cachedNative.isFresh()) {
                    nativeLoading = true;
                    AnalyticsLogger.getInstance().logEvent("ad_preload_result", tagFor("admob_native_loading"), adUnitId);
                    loadNative(context, new NativePreloadCallback(this));
                }
            }
        }
    }

    /**
     * Asks for both app install and content formats, so one request may yield either; the matching
     * load listener reports which, and NativeAdListener routes a failure code to the same
     * callback.
     */
    private void loadNative(Context context, final NativeAdLoadCallback listener) {
        AdLoader.Builder adLoader = new AdLoader.Builder(context, adUnitId);
        adLoader.forAppInstallAd(new AppInstallLoadListener(this, listener));
        adLoader.forContentAd(new ContentLoadListener(this, listener));
        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        adLoader.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        AdLoader loader = adLoader.withAdListener(new NativeAdListener(this, listener)).build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Works like renderContentAd, but also attaches video lifecycle callbacks and picks a
     * MediaView or a still image depending on whether the ad has video.
     */
    final void renderAppInstallAd(final NativeAppInstallAd appInstallAd,
                                  Context context, View adView) {
        NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) LayoutInflater.from(context)
                .inflate(R.layout.admob_ad_app_install, (ViewGroup) null);
        VideoController vc = appInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new AppInstallVideoListener(this));
        appInstallAdView.setHeadlineView(appInstallAdView.findViewById(R.id.appinstall_headline));
        appInstallAdView.setBodyView(appInstallAdView.findViewById(R.id.appinstall_body));
        appInstallAdView.setCallToActionView(appInstallAdView.findViewById(R.id.appinstall_call_to_action));
        appInstallAdView.setIconView(appInstallAdView.findViewById(R.id.appinstall_app_icon));
        appInstallAdView.setPriceView(appInstallAdView.findViewById(R.id.appinstall_price));
        appInstallAdView.setStoreView(appInstallAdView.findViewById(R.id.appinstall_store));
        ((TextView) appInstallAdView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((TextView) appInstallAdView.getBodyView()).setText(appInstallAd.getBody());
        ((Button) appInstallAdView.getCallToActionView()).setText(appInstallAd.getCallToAction());
        ((ImageView) appInstallAdView.getIconView())
                .setImageDrawable(appInstallAd.getIcon().getDrawable());
        MediaView mediaView = (MediaView) appInstallAdView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) appInstallAdView.findViewById(R.id.appinstall_image);
        // Exactly one of the media view and the image view is registered; the other is set to GONE
        // so it takes no space.
        if (vc.hasVideoContent()) {
            appInstallAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            appInstallAdView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = appInstallAd.getImages();
            if (!images.isEmpty()) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }
        // Price and store become INVISIBLE when absent, keeping their space reserved.
        if (appInstallAd.getPrice() == null) {
            appInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            appInstallAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) appInstallAdView.getPriceView()).setText(appInstallAd.getPrice());
        }
        if (appInstallAd.getStore() == null) {
            appInstallAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            appInstallAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) appInstallAdView.getStoreView()).setText(appInstallAd.getStore());
        }
        appInstallAdView.setNativeAd(appInstallAd);
        ((ViewGroup) adView).removeAllViews();
        ((ViewGroup) adView).addView(appInstallAdView);
    }

    /**
     * Appends the unit id to an event name so events from different units stay apart, for example
     * "admob_native_show" with unit "u1" gives "admob_native_show___u1".
     */
    String tagFor(String string) {
        return string + "___" + adUnitId;
    }

    /**
     * Pairs an interstitial with the time it finished loading.
     */
    static final class CachedInsert {
        InterstitialAd interstitial;
        long loadedAt;

        public CachedInsert(InterstitialAd interstitialAd) {
            this.interstitial = interstitialAd;
            this.loadedAt = System.currentTimeMillis();
        }

        public final boolean isFresh() {
            // Strict comparison: 55 minutes is 3,300,000 ms, so an ad loaded 54 minutes ago is
            // fresh and one loaded exactly 55 minutes ago is not.
            return System.currentTimeMillis() - loadedAt < TimeUnit.MINUTES.toMillis(55L);
        }
    }

    /**
     * Pairs a native ad with a flag for its format, so showInto knows which renderer and cast to
     * use.
     */
    static final class CachedNative {
        NativeAd nativeAd;
        boolean isAppInstall;
        long loadedAt;

        public CachedNative(NativeAd nativeAd, boolean isAppInstall) {
            this.nativeAd = nativeAd;
            this.isAppInstall = isAppInstall;
            this.loadedAt = System.currentTimeMillis();
        }

        public final boolean isFresh() {
            return System.currentTimeMillis() - loadedAt < TimeUnit.MINUTES.toMillis(55L);
        }
    }

    /**
     * Shared result path for the load listeners: onLoaded carries the ad and whether it is an app
     * install ad, and onFailed carries the SDK's error code.
     */
    public interface NativeAdLoadCallback {
        void onLoaded(NativeAd nativeAd, boolean isAppInstall);

        void onFailed(int code);
    }
}
