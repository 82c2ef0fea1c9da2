package com.norroro.parallelspace.ad;

import android.content.Context;

/**
 * Shows the owner's cached interstitial, if it is still there, and clears the cache so it is never
 * shown twice. Then it preloads the next one, as AdmobAd.tryShow does.
 */
final class AppnextShowTask implements Runnable {
    final AppnextAd owner;
    final Context context;

    AppnextShowTask(AppnextAd owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        AppnextAd.CachedAppnextInsert cached = owner.cachedInsert;
        owner.cachedInsert = null;
        if (cached != null) {
            cached.interstitial.showAd();
        }
        owner.preload(context, true);
    }
}
