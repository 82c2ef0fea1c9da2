/*
 * Stand-in for the Google Mobile Ads SDK's content ad view: a frame that keeps the asset views it
 * is given.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {
    private View headline;
    private View body;
    private View callToAction;
    private View advertiser;
    private View image;
    private View logo;

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headline = view;
    }

    public void setBodyView(View view) {
        body = view;
    }

    public void setCallToActionView(View view) {
        callToAction = view;
    }

    public void setAdvertiserView(View view) {
        advertiser = view;
    }

    public void setImageView(View view) {
        image = view;
    }

    public void setLogoView(View view) {
        logo = view;
    }

    public View getHeadlineView() {
        return headline;
    }

    public View getBodyView() {
        return body;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public View getAdvertiserView() {
        return advertiser;
    }

    public View getImageView() {
        return image;
    }

    public View getLogoView() {
        return logo;
    }

    /** Binds the ad to this view; the stand-in tracks no clicks or impressions. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
