/*
 * Stand-in for the Google Mobile Ads SDK's ad listener, under the short name the ad layer uses:
 * a() loaded, a(int) failed with an error code; every event does nothing unless overridden.
 */
package com.google.android.gms.ads;

public class a_2 {
    public void a() {
    }

    public void a(int code) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void i_() {
    }
}
