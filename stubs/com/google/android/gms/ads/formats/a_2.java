/*
 * Stand-in for the Google Mobile Ads SDK's native ad base and its image b_2. A class, not an
 * interface, so that the ad views' a(View) and a(a_2) overloads stay apart.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class a_2 {
    public static class b_2 {
        private final Drawable drawable;

        public b_2(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }
}
