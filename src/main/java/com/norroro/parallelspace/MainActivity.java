package com.norroro.parallelspace;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.appnext.banners.BannerView;
import com.google.android.gms.ads.AdView;
import com.norroro.parallelspace.ad.AdManager;
import com.norroro.parallelspace.ad.BaseAd;
import com.norroro.parallelspace.data.AppSettings;

/**
 * The main screen: the main banner and native ad when the banner switch is on, and the main
 * interstitial on resume.
 */
public class MainActivity extends Activity {
    /** Broadcast by AdManager when an interstitial was shown for a vapp. */
    public static final String ACTION_INSERT_AD_SHOWN = "com.norroro.parallelspace.action.INSERT_AD_SHOWN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (AppSettings.isBannerShow()) {
            // Priority 3 is Appnext; any other is AdMob.
            BaseAd bannerAd = AdManager.getInstance().getBannerAd();
            View bannerView = bannerAd.getPriority() == 3 ? new BannerView(this) : new AdView(this);
            ((ViewGroup) findViewById(R.id.banner_container)).addView(bannerView);
            bannerAd.loadInto(bannerView);
            AdManager.getInstance().loadNativeAd(this, findViewById(R.id.native_container), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AdManager.canShowMainInsert()) {
            AdManager.getInstance().showMainInsert(this);
        }
    }
}
