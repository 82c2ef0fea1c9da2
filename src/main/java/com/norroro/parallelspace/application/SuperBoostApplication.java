package com.norroro.parallelspace.application;

import android.app.Application;
import android.content.Context;

import com.norroro.parallelspace.ad.AdManager;

/**
 * The app's Application, named in the manifest. It keeps itself for the ad layer, then starts the
 * ads and the remote config fetch.
 */
public class SuperBoostApplication extends Application {
    private static SuperBoostApplication instance;

    public static SuperBoostApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdManager.getInstance().init(this);
        AdManager.fetchRemoteConfigs();
    }
}
