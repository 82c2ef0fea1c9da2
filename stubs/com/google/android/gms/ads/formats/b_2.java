/*
 * Stand-in for the Google Mobile Ads SDK's native ad options and their builder a_2.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.h;

public final class b_2 {
    public static final class a_2 {
        public a_2 a(h videoOptions) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
