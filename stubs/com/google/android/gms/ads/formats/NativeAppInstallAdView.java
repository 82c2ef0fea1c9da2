/*
 * Stand-in for the Google Mobile Ads SDK's app-install ad view: a frame that keeps the asset views
 * it is given.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {
    private View headline;
    private View media;
    private View callToAction;
    private View icon;
    private View body;
    private View store;
    private View price;
    private View image;

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headline = view;
    }

    public void setMediaView(MediaView view) {
        media = view;
    }

    public void setCallToActionView(View view) {
        callToAction = view;
    }

    public void setIconView(View view) {
        icon = view;
    }

    public void setBodyView(View view) {
        body = view;
    }

    public void setStoreView(View view) {
        store = view;
    }

    public void setPriceView(View view) {
        price = view;
    }

    public void setImageView(View view) {
        image = view;
    }

    public View getHeadlineView() {
        return headline;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public View getIconView() {
        return icon;
    }

    public View getBodyView() {
        return body;
    }

    public View getStoreView() {
        return store;
    }

    public View getPriceView() {
        return price;
    }

    /** Binds the ad to this view; the stand-in tracks no clicks or impressions. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
