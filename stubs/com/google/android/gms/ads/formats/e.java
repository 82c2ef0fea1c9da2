/*
 * Stand-in for the Google Mobile Ads SDK's content native ad: texts made from the unit id and
 * plain colour images. a_2 is its load listener.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import java.util.Collections;
import java.util.List;

public final class e extends com.google.android.gms.ads.formats.a_2 {
    private final String unitId;

    public e(String unitId) {
        this.unitId = unitId;
    }

    public CharSequence b() {
        return "Content " + unitId;
    }

    public List c() {
        return Collections.singletonList(new com.google.android.gms.ads.formats.a_2.b_2(new ColorDrawable(0xFFFB8C00)));
    }

    public CharSequence d() {
        return "Read more from " + unitId;
    }

    public com.google.android.gms.ads.formats.a_2.b_2 e() {
        return new com.google.android.gms.ads.formats.a_2.b_2(new ColorDrawable(0xFF8E24AA));
    }

    public CharSequence f() {
        return "Open";
    }

    public CharSequence g() {
        return "Advertiser";
    }

    public interface a_2 {
        void a(e contentAd);
    }
}
