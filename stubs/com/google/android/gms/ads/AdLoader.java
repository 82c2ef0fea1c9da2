/*
 * Stand-in for the Google Mobile Ads SDK's native ad loader and its builder. A load answers later
 * on the main looper: an empty unit id fails with code 1 (invalid request); any other id serves a
 * content ad, or an app-install ad while appInstall is true.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {
    public static boolean appInstall = false;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(builder.unitId)) {
                builder.listener.onAdFailedToLoad(1);
            } else if (appInstall) {
                builder.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(builder.unitId));
            } else {
                builder.contentListener.onContentAdLoaded(new NativeContentAd(builder.unitId));
            }
        });
    }

    public static final class Builder {
        private final String unitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener listener;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener) {
            this.appInstallListener = appInstallListener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener contentListener) {
            this.contentListener = contentListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
