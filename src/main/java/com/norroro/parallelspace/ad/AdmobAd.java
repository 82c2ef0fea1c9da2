package com.norroro.parallelspace.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.norroro.parallelspace.R;
import com.norroro.parallelspace.data.AppSettings;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;
import com.norroro.parallelspace.util.analytics.EventStats;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * AdMob-backed ad. It holds at most one cached interstitial and one cached native ad. The loading
 * flags stop a second request from starting while one is in flight.
 */
public final class AdmobAd extends BaseAd {

    CachedInsert cachedInsert;
    CachedNative cachedNative;
    boolean insertLoading = false;
    boolean nativeLoading = false;

    public AdmobAd(AdConfig.AdType type, String adUnitId, String scene) {
        super(type, adUnitId, scene, 2);
    }

    /**
     * Inflates the content-ad layout, fills it from nativeContentAd and replaces everything inside
     * container with it. container must be a ViewGroup.
     */
    static void renderContentAd(final com.google.android.gms.ads.formats.e nativeContentAd,
            Context context, View container) {
        NativeContentAdView contentView = (NativeContentAdView) LayoutInflater.from(context)
                .inflate(R.layout.admob_ad_content, (ViewGroup) null);
        contentView.a(contentView.findViewById(R.id.contentad_headline));
        contentView.e(contentView.findViewById(R.id.contentad_image));
        contentView.b(contentView.findViewById(R.id.contentad_body));
        contentView.c(contentView.findViewById(R.id.contentad_call_to_action));
        contentView.f(contentView.findViewById(R.id.contentad_logo));
        contentView.d(contentView.findViewById(R.id.contentad_advertiser));
        ((TextView) contentView.a()).setText(nativeContentAd.b());
        ((TextView) contentView.b()).setText(nativeContentAd.d());
        ((TextView) contentView.c()).setText(nativeContentAd.f());
        ((TextView) contentView.d()).setText(nativeContentAd.g());
        List nativeAdImages = nativeContentAd.c();
        // Only the first image is used. With no images, the image view keeps its layout default.
        if (nativeAdImages.size() > 0) {
            ((ImageView) contentView.e()).setImageDrawable(
                    ((com.google.android.gms.ads.formats.a_2.b_2) nativeAdImages.get(0)).a());
        }
        com.google.android.gms.ads.formats.a_2.b_2 logoImage = nativeContentAd.e();
        // Uses INVISIBLE rather than GONE, so the layout keeps the logo's space.
        if (logoImage == null) {
            contentView.f().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) contentView.f()).setImageDrawable(logoImage.a());
            contentView.f().setVisibility(View.VISIBLE);
        }
        contentView.a(nativeContentAd);
        ((ViewGroup) container).removeAllViews();
        ((ViewGroup) container).addView(contentView);
    }

    @Override
    public final void loadInto(View adView) {
        // Only BANNER units load here, and adView must be an AdView.
        if (adType == AdConfig.AdType.BANNER) {
            AnalyticsLogger.getInstance().logEvent("ad_result", tagFor("admob_banner_loading"), false);
            AdmobBannerListener listener = new AdmobBannerListener(this);
            com.google.android.gms.ads.c request = new com.google.android.gms.ads.c.a_2().a();
            ((AdView) adView).a(listener);
            ((AdView) adView).a(request);
        }
    }

    @Override
    public final boolean tryShow(Context context) {
        boolean showed = false;
        // Showing uses only a cached, fresh interstitial. A missing or expired cache returns false
        // without starting a load.
        if (adType == AdConfig.AdType.INSERT) {
            if (cachedInsert != null && cachedInsert.isFresh()) {
                com.google.android.gms.ads.f interstitialAd = cachedInsert.interstitial;
                // The cache is cleared before showing so the same interstitial is never shown
                // twice. A preload then refills it.
                cachedInsert = null;
                interstitialAd.a();
                // isFallback is true, so if this reload fails, AdmobInsertListener hands the scene
                // over to Appnext.
                preload(context, true);
                showed = true;
                AnalyticsLogger.getInstance().logEvent("ad_result", tagFor("admob_main_insert_show"), adUnitId);
                if (placementScene.equals(AdConfig.AdScene.mainInsertScene)) {
                    EventStats.getInstance().record("show_cache");
                }
            }
            // Each listed scene records one fixed AdManager time. Scenes not listed record none.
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
                // Screen-on interstitials leave the shared last-insert timestamp untouched.
                if (!AdConfig.AdScene.bgScreenOnInsertScene.equals(placementScene)) {
                    AppSettings.setLastInsertShowTime(System.currentTimeMillis());
                }
            }
        }
        return showed;
    }

    @Override
    public final synchronized void preload(Context context, boolean isFallback) {
        if (adType == AdConfig.AdType.INSERT) {
            if (!insertLoading) {
                // A fresh cached interstitial is kept. Only a missing one, or one 55 minutes old
                // or more, triggers a load.
                if (cachedInsert == null || !cachedInsert.isFresh()) {
                    // Set before the request. The listener clears it on both success and failure.
                    insertLoading = true;
                    AnalyticsLogger.getInstance().logEvent("ad_preload_result", tagFor("admob_main_insert_loading"), adUnitId);
                    com.google.android.gms.ads.f mInterstitialAd = new com.google.android.gms.ads.f(context);
                    mInterstitialAd.a(adUnitId);
                    AdmobInsertListener admobInsertListener = new AdmobInsertListener(this, mInterstitialAd, isFallback, context);
                    mInterstitialAd.a(admobInsertListener);
                    com.google.android.gms.ads.c adRequest = new com.google.android.gms.ads.c.a_2().a();
                    mInterstitialAd.a(adRequest);
                }
            }
        }
    }

    @Override
    public final boolean showInto(Context context, View containerView, boolean skipIfNoCache,
            AdManager.AdCallback callback) {
        // Only NATIVE units render here; other types return false.
        if (adType != AdConfig.AdType.NATIVE) {
            return false;
        }
        boolean showed = false;
        // A fresh cached native ad is rendered at once and consumed, then a new one is prefetched
        // for the next call.
        if (cachedNative != null && cachedNative.isFresh()) {
            if (cachedNative.isAppInstall) {
                renderAppInstallAd((com.google.android.gms.ads.formats.d) cachedNative.nativeAd, context,
                        containerView);
            } else {
                renderContentAd((com.google.android.gms.ads.formats.e) cachedNative.nativeAd, context,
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
            // If skipIfNoCache is true and there is no cache, nothing is loaded and false is
            // returned.
            if (skipIfNoCache) {
                return false;
            }
            AnalyticsLogger.getInstance().logEvent("ad_result", tagFor("admob_native_loading"), adUnitId);
            // Loads directly for this view. NativeShowCallback renders the result when it arrives
            // and does not cache it.
            loadNative(context, new NativeShowCallback(this, context, containerView, callback));
        } else if (callback != null) {
            callback.onFinished();
        }
        // Returns true whenever a render was done or requested, even if the later load fails.
        return true;
    }

    @Override
    public final void prefetch(Context context) {
        if (adType == AdConfig.AdType.NATIVE) {
            if (!nativeLoading) {
                // Uses the same 55-minute freshness rule as interstitials.
                if (cachedNative == null || !cachedNative.isFresh()) {
                    nativeLoading = true;
                    AnalyticsLogger.getInstance().logEvent("ad_preload_result", tagFor("admob_native_loading"), adUnitId);
                    loadNative(context, new NativePreloadCallback(this));
                }
            }
        }
    }

    /**
     * Registers both app-install and content listeners, so either native kind reaches the same
     * callback. Failures reach it through NativeAdListener.
     */
    private void loadNative(Context context, final NativeAdLoadCallback listener) {
        com.google.android.gms.ads.b_2.a_2 adLoader = new com.google.android.gms.ads.b_2.a_2(context, adUnitId);
        adLoader.a(new AppInstallLoadListener(this, listener));
        adLoader.a(new ContentLoadListener(this, listener));
        com.google.android.gms.ads.h videoOptions = new com.google.android.gms.ads.h.a_2().a().b();
        adLoader.a(new com.google.android.gms.ads.formats.b_2.a_2().a(videoOptions).a());
        com.google.android.gms.ads.b_2 loader = adLoader.a(new NativeAdListener(this, listener)).a();
        loader.a(new com.google.android.gms.ads.c.a_2().a());
    }

    /**
     * Like renderContentAd, but for app-install ads. adView must be a ViewGroup, and its children
     * are replaced.
     */
    final void renderAppInstallAd(final com.google.android.gms.ads.formats.d appInstallAd,
                                  Context context, View adView) {
        NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) LayoutInflater.from(context)
                .inflate(R.layout.admob_ad_app_install, (ViewGroup) null);
        com.google.android.gms.ads.g vc = appInstallAd.j();
        vc.a(new AppInstallVideoListener(this));
        appInstallAdView.a(appInstallAdView.findViewById(R.id.appinstall_headline));
        appInstallAdView.d(appInstallAdView.findViewById(R.id.appinstall_body));
        appInstallAdView.b(appInstallAdView.findViewById(R.id.appinstall_call_to_action));
        appInstallAdView.c(appInstallAdView.findViewById(R.id.appinstall_app_icon));
        appInstallAdView.f(appInstallAdView.findViewById(R.id.appinstall_price));
        appInstallAdView.e(appInstallAdView.findViewById(R.id.appinstall_store));
        ((TextView) appInstallAdView.a()).setText(appInstallAd.b());
        ((TextView) appInstallAdView.d()).setText(appInstallAd.d());
        ((Button) appInstallAdView.b()).setText(appInstallAd.f());
        ((ImageView) appInstallAdView.c())
                .setImageDrawable(appInstallAd.e().a());
        MediaView mediaView = (MediaView) appInstallAdView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) appInstallAdView.findViewById(R.id.appinstall_image);
        // Exactly one of the media view and the image view stays visible, depending on vc.
        if (vc.b()) {
            appInstallAdView.a(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            appInstallAdView.g(mainImageView);
            mediaView.setVisibility(View.GONE);
            List images = appInstallAd.c();
            // An empty image list leaves the image view unfilled.
            if (!images.isEmpty()) {
                mainImageView.setImageDrawable(
                        ((com.google.android.gms.ads.formats.a_2.b_2) images.get(0)).a());
            }
        }
        // The price and store fields are set to INVISIBLE, keeping their space, when the ad gives
        // no value.
        if (appInstallAd.i() == null) {
            appInstallAdView.f().setVisibility(View.INVISIBLE);
        } else {
            appInstallAdView.f().setVisibility(View.VISIBLE);
            ((TextView) appInstallAdView.f()).setText(appInstallAd.i());
        }
        if (appInstallAd.h() == null) {
            appInstallAdView.e().setVisibility(View.INVISIBLE);
        } else {
            appInstallAdView.e().setVisibility(View.VISIBLE);
            ((TextView) appInstallAdView.e()).setText(appInstallAd.h());
        }
        appInstallAdView.a(appInstallAd);
        ((ViewGroup) adView).removeAllViews();
        ((ViewGroup) adView).addView(appInstallAdView);
    }

    /**
     * Builds an analytics label. For example, tagFor("admob_native_show") on unit "x/1" gives
     * "admob_native_show___x/1".
     */
    String tagFor(String string) {
        return string + "___" + adUnitId;
    }

    /**
     * A loaded interstitial with its load time. It counts as fresh for under 55 minutes (3,300,000
     * ms).
     */
    static final class CachedInsert {
        com.google.android.gms.ads.f interstitial;
        long loadedAt;

        public CachedInsert(com.google.android.gms.ads.f interstitialAd) {
            this.interstitial = interstitialAd;
            this.loadedAt = System.currentTimeMillis();
        }

        public final boolean isFresh() {
            return System.currentTimeMillis() - loadedAt < TimeUnit.MINUTES.toMillis(55L);
        }
    }

    /**
     * A loaded native ad with its kind (app-install or content) and load time. It uses the same
     * 55-minute window.
     */
    static final class CachedNative {
        com.google.android.gms.ads.formats.a_2 nativeAd;
        boolean isAppInstall;
        long loadedAt;

        public CachedNative(com.google.android.gms.ads.formats.a_2 unifiedNativeAd, boolean isAppInstall) {
            this.nativeAd = unifiedNativeAd;
            this.isAppInstall = isAppInstall;
            this.loadedAt = System.currentTimeMillis();
        }

        public final boolean isFresh() {
            return System.currentTimeMillis() - loadedAt < TimeUnit.MINUTES.toMillis(55L);
        }
    }

    /**
     * Receives a loaded native ad together with its kind, or a failure code.
     */
    public interface NativeAdLoadCallback {
        void onLoaded(com.google.android.gms.ads.formats.a_2 nativeAd, boolean isAppInstall);

        void onFailed(int code);
    }
}
