/*
 * Video lifecycle callbacks attached during app install rendering; nothing is overridden, so every
 * event gets the base class behavior.
 */
package com.norroro.parallelspace.ad;

import com.google.android.gms.ads.VideoController;

final class AppInstallVideoListener extends VideoController.VideoLifecycleCallbacks {
    final AdmobAd owner;

    AppInstallVideoListener(AdmobAd owner) {
        this.owner = owner;
    }
}
