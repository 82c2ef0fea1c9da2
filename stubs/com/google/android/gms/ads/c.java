/*
 * Stand-in for the Google Mobile Ads SDK's ad request and its builder a_2.
 */
package com.google.android.gms.ads;

public final class c {
    public static final class a_2 {
        public c a() {
            return new c();
        }
    }
}
