/*
 * Stand-in for the Google Mobile Ads SDK's content native ad: texts made from the unit id and
 * plain colour images.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import java.util.Collections;
import java.util.List;

public final class NativeContentAd extends NativeAd {
    private final String unitId;

    public NativeContentAd(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Unlike the SDK, where the headline is the served ad's text, this stub makes it from the unit
     * id.
     */
    public CharSequence getHeadline() {
        return "Content " + unitId;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.singletonList(new NativeAd.Image(new ColorDrawable(0xFFFB8C00)));
    }

    public CharSequence getBody() {
        return "Read more from " + unitId;
    }

    public NativeAd.Image getLogo() {
        return new NativeAd.Image(new ColorDrawable(0xFF8E24AA));
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    public CharSequence getAdvertiser() {
        return "Advertiser";
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd contentAd);
    }
}
