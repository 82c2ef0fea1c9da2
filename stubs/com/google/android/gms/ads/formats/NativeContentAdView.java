/*
 * Stand-in for the Google Mobile Ads SDK's content ad view: a frame that keeps the asset views it
 * is given (a headline, b body, c call to action, d advertiser, e image, f logo).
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

    public void a(View view) {
        headline = view;
    }

    public void b(View view) {
        body = view;
    }

    public void c(View view) {
        callToAction = view;
    }

    public void d(View view) {
        advertiser = view;
    }

    public void e(View view) {
        image = view;
    }

    public void f(View view) {
        logo = view;
    }

    public View a() {
        return headline;
    }

    public View b() {
        return body;
    }

    public View c() {
        return callToAction;
    }

    public View d() {
        return advertiser;
    }

    public View e() {
        return image;
    }

    public View f() {
        return logo;
    }

    /** Binds the ad to this view; the stand-in tracks no clicks or impressions. */
    public void a(a_2 nativeAd) {
    }
}
