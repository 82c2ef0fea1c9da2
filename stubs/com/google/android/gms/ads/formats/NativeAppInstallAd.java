/*
 * Stand-in for the Google Mobile Ads SDK's app-install native ad: texts made from the unit id,
 * plain colour images and no video.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public final class NativeAppInstallAd extends NativeAd {
    private final String unitId;

    public NativeAppInstallAd(String unitId) {
        this.unitId = unitId;
    }

    /**
     * In the SDK the headline is the served ad's text; this stub builds it from the unit id, which
     * MainScreenTest checks.
     */
    public CharSequence getHeadline() {
        return "App " + unitId;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.singletonList(new NativeAd.Image(new ColorDrawable(0xFF1E88E5)));
    }

    public CharSequence getBody() {
        return "Install the app of " + unitId;
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image(new ColorDrawable(0xFF43A047));
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    public CharSequence getStore() {
        return "Store";
    }

    public CharSequence getPrice() {
        return "Free";
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd);
    }
}
