/*
 * Stand-in for the Google Mobile Ads SDK's app-install ad view: a frame that keeps the asset views
 * it is given (a headline or media view, b call to action, c icon, d body, e store, f price,
 * g image). One a(View) tells a MediaView apart: a separate a(MediaView) would also take every
 * a(findViewById(...)) call.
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

    public void a(View view) {
        if (view instanceof MediaView) {
            media = view;
        } else {
            headline = view;
        }
    }

    public void b(View view) {
        callToAction = view;
    }

    public void c(View view) {
        icon = view;
    }

    public void d(View view) {
        body = view;
    }

    public void e(View view) {
        store = view;
    }

    public void f(View view) {
        price = view;
    }

    public void g(View view) {
        image = view;
    }

    public View a() {
        return headline;
    }

    public View b() {
        return callToAction;
    }

    public View c() {
        return icon;
    }

    public View d() {
        return body;
    }

    public View e() {
        return store;
    }

    public View f() {
        return price;
    }

    /** Binds the ad to this view; the stand-in tracks no clicks or impressions. */
    public void a(a_2 nativeAd) {
    }
}
