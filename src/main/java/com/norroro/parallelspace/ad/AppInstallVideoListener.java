package com.norroro.parallelspace.ad;

/**
 * Video listener for app-install ads. It overrides nothing, so every event keeps the base
 * behaviour.
 */
final class AppInstallVideoListener extends com.google.android.gms.ads.g.a_2 {
    final AdmobAd owner;

    AppInstallVideoListener(AdmobAd owner) {
        this.owner = owner;
    }
}
