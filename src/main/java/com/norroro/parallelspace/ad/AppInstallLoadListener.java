/*
 * Forwards an app install native ad from the loader to the pending load callback, flagged true so
 * the receiver casts it to NativeAppInstallAd.
 */
package com.norroro.parallelspace.ad;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

final class AppInstallLoadListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final AdmobAd owner;
    final AdmobAd.NativeAdLoadCallback listener;

    AppInstallLoadListener(AdmobAd owner, AdmobAd.NativeAdLoadCallback nativeAdLoadCallback) {
        this.owner = owner;
        this.listener = nativeAdLoadCallback;
    }

    @Override
    public final void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        listener.onLoaded(nativeAppInstallAd, true);
    }
}
