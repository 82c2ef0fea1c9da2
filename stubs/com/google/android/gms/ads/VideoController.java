/*
 * Stand-in for the Google Mobile Ads SDK's video controller. The stand-in ads carry no video, so
 * hasVideoContent() is false and no video event reaches the callbacks.
 */
package com.google.android.gms.ads;

public final class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public static class VideoLifecycleCallbacks {
    }
}
