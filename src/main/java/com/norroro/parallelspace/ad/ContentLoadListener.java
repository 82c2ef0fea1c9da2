/*
 * Forwards a content native ad from the loader to the pending load callback, flagged false so the
 * receiver casts it to NativeContentAd.
 */
package com.norroro.parallelspace.ad;

import com.google.android.gms.ads.formats.NativeContentAd;

final class ContentLoadListener implements NativeContentAd.OnContentAdLoadedListener {
    final AdmobAd owner;
    final AdmobAd.NativeAdLoadCallback listener;

    ContentLoadListener(AdmobAd owner, AdmobAd.NativeAdLoadCallback nativeAdLoadCallback) {
        this.owner = owner;
        this.listener = nativeAdLoadCallback;
    }

    @Override
    public final void onContentAdLoaded(NativeContentAd nativeContentAd) {
        listener.onLoaded(nativeContentAd, false);
    }
}
