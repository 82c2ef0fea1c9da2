package com.norroro.parallelspace.ad;

/**
 * Forwards a loaded app-install native ad to the callback with isAppInstall set to true.
 */
final class AppInstallLoadListener implements com.google.android.gms.ads.formats.d.a_2 {
    final AdmobAd owner;
    final AdmobAd.NativeAdLoadCallback listener;

    AppInstallLoadListener(AdmobAd owner, AdmobAd.NativeAdLoadCallback nativeAdLoadCallback) {
        this.owner = owner;
        this.listener = nativeAdLoadCallback;
    }

    @Override
    public final void a(com.google.android.gms.ads.formats.d nativeAppInstallAd) {
        listener.onLoaded(nativeAppInstallAd, true);
    }
}
