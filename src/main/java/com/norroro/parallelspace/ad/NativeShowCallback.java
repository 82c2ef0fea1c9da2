/*
 * Receives a native load started by showInto when nothing fresh was cached, rendering the result
 * into the view captured at request time. The ad goes straight to the screen and never into the
 * owner's cache.
 */
package com.norroro.parallelspace.ad;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.norroro.parallelspace.util.analytics.AnalyticsLogger;

final class NativeShowCallback implements AdmobAd.NativeAdLoadCallback {
    final AdmobAd owner;
    final Context context;
    final View view;
    final AdManager.AdCallback callback;

    NativeShowCallback(AdmobAd owner, Context context, View view, AdManager.AdCallback adCallback) {
        this.owner = owner;
        this.context = context;
        this.view = view;
        this.callback = adCallback;
    }

    @Override
    public final void onLoaded(NativeAd nativeAd, boolean isAppInstall) {
        // The flag set by the format listener picks the renderer; a wrong flag would fail the
        // cast.
        if (isAppInstall) {
            owner.renderAppInstallAd((NativeAppInstallAd) nativeAd, context, view);
        } else {
            AdmobAd.renderContentAd((NativeContentAd) nativeAd, context, view);
        }
        // The callback fires only after rendering, and never on failure, so a caller waiting on it
        // gets no signal when the load fails.
        if (callback != null) {
            callback.onFinished();
        }
        AnalyticsLogger.getInstance().logEvent("ad_result", owner.tagFor("admob_native_show"), owner.adUnitId);
    }

    @Override
    public final void onFailed(int code) {
        // Only logs; nativeLoading is not touched because this load never set it.
        AnalyticsLogger.getInstance().logEvent("ad_result", owner.tagFor("admob_native_failed"), String.valueOf(code));
    }
}
