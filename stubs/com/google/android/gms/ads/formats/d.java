/*
 * Stand-in for the Google Mobile Ads SDK's app-install native ad: texts made from the unit id,
 * plain colour images and no video. a_2 is its load listener.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.g;

import java.util.Collections;
import java.util.List;

public final class d extends com.google.android.gms.ads.formats.a_2 {
    private final String unitId;

    public d(String unitId) {
        this.unitId = unitId;
    }

    public CharSequence b() {
        return "App " + unitId;
    }

    public List c() {
        return Collections.singletonList(new com.google.android.gms.ads.formats.a_2.b_2(new ColorDrawable(0xFF1E88E5)));
    }

    public CharSequence d() {
        return "Install the app of " + unitId;
    }

    public com.google.android.gms.ads.formats.a_2.b_2 e() {
        return new com.google.android.gms.ads.formats.a_2.b_2(new ColorDrawable(0xFF43A047));
    }

    public CharSequence f() {
        return "Install";
    }

    public CharSequence h() {
        return "Store";
    }

    public CharSequence i() {
        return "Free";
    }

    public g j() {
        return new g();
    }

    public interface a_2 {
        void a(d appInstallAd);
    }
}
