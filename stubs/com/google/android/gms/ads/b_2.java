/*
 * Stand-in for the Google Mobile Ads SDK's native ad loader and its builder a_2. A load answers
 * later on the main looper: an empty unit id fails with code 1 (invalid request); any other id
 * serves a content ad, or an app-install ad while appInstall is true.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.d;
import com.google.android.gms.ads.formats.e;

public final class b_2 {
    public static boolean appInstall = false;

    private final a_2 builder;

    private b_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(c request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(builder.unitId)) {
                builder.listener.a(1);
            } else if (appInstall) {
                builder.appInstallListener.a(new d(builder.unitId));
            } else {
                builder.contentListener.a(new e(builder.unitId));
            }
        });
    }

    public static final class a_2 {
        private final String unitId;
        private d.a_2 appInstallListener;
        private e.a_2 contentListener;
        private com.google.android.gms.ads.a_2 listener;

        public a_2(Context context, String unitId) {
            this.unitId = unitId;
        }

        public a_2 a(d.a_2 appInstallListener) {
            this.appInstallListener = appInstallListener;
            return this;
        }

        public a_2 a(e.a_2 contentListener) {
            this.contentListener = contentListener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.b_2 options) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
