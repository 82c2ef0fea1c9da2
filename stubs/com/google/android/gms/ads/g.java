/*
 * Stand-in for the Google Mobile Ads SDK's video controller. The stand-in ads carry no video, so
 * b() is false and no video event reaches the listener a_2.
 */
package com.google.android.gms.ads;

public final class g {
    public void a(a_2 listener) {
    }

    public boolean b() {
        return false;
    }

    public static class a_2 {
    }
}
