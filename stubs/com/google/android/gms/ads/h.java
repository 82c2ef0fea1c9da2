/*
 * Stand-in for the Google Mobile Ads SDK's video options and their builder a_2.
 */
package com.google.android.gms.ads;

public final class h {
    public static final class a_2 {
        public a_2 a() {
            return this;
        }

        public h b() {
            return new h();
        }
    }
}
