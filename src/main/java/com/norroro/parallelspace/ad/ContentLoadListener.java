package com.norroro.parallelspace.ad;

/**
 * Forwards a loaded content native ad with isAppInstall set to false, so renderers cast it to the
 * content type.
 */
final class ContentLoadListener implements com.google.android.gms.ads.formats.e.a_2 {
    final AdmobAd owner;
    final AdmobAd.NativeAdLoadCallback listener;

    ContentLoadListener(AdmobAd owner, AdmobAd.NativeAdLoadCallback nativeAdLoadCallback) {
        this.owner = owner;
        this.listener = nativeAdLoadCallback;
    }

    @Override
    public final void a(com.google.android.gms.ads.formats.e nativeContentAd) {
        listener.onLoaded(nativeContentAd, false);
    }
}
