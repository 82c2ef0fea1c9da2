/*
 * Stand-in for the Appnext SDK's interstitial. A load answers later on the main looper: an empty
 * placement id fails with a message, any other id loads. A show writes a log line naming the
 * placement; nothing is clicked here.
 */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final String placementId;
    private OnAdLoaded loadedCallback;
    private OnAdError errorCallback;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        this.loadedCallback = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        this.errorCallback = callback;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                errorCallback.adError("no placement id");
            } else {
                loadedCallback.adLoaded(placementId);
            }
        });
    }

    public void showAd() {
        Log.i("Appnext", "show interstitial " + placementId);
    }
}
