/*
 * Stand-in for the Google Mobile Ads SDK's interstitial. A load answers later on the main looper:
 * an empty unit id fails with code 1 (invalid request), any other id loads. A show writes a log
 * line naming the unit.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class f {
    private String unitId;
    private a_2 listener;

    public f(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.a(1);
            } else {
                listener.a();
            }
        });
    }

    public void a() {
        Log.i("AdMob", "show interstitial " + unitId);
    }
}
