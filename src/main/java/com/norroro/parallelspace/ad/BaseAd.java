/*
 * Common contract each ad network class fills in, tying a format, a unit id and a placement scene
 * to one instance. Only the methods matching adType act; the others do nothing or return false.
 */
package com.norroro.parallelspace.ad;

import android.content.Context;
import android.view.View;

public abstract class BaseAd {

    protected String adUnitId;
    protected AdConfig.AdType adType;
    protected String placementScene;
    /**
     * The default of 2 is always replaced by the constructor argument.
     */
    protected int priority = 2;

    public BaseAd(AdConfig.AdType type, String adUnitId, String scene, int priority) {
        this.adUnitId = adUnitId;
        this.adType = type;
        this.placementScene = scene;
        this.priority = priority;
    }

    public abstract void preload(Context context, boolean isFallback);

    public abstract void loadInto(View adView);

    public abstract void prefetch(Context context);

    public abstract boolean tryShow(Context context);

    public abstract boolean showInto(Context context, View containerView, boolean skipIfNoCache,
        AdManager.AdCallback callback);

    public final int getPriority() {
        return priority;
    }
}
