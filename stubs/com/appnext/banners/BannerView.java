/*
 * Stand-in for the Appnext SDK's banner view: a load reports loaded and an impression later on
 * the main looper.
 */
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(BannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdLoaded("");
            listener.adImpression();
        });
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
