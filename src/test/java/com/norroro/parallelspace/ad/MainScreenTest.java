/*
 * Drives the main screen and the shared AdManager under Robolectric, with the stub ad SDKs
 * answering on the main looper. The tests check which network's banner fills the banner container
 * for each banner source, and which native layout is rendered for the ad the stub AdLoader serves.
 * They also check that the main insert records its show and is held back by its timing, VIP and
 * new-user rules.
 */
package com.norroro.parallelspace.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appnext.banners.BannerView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.norroro.parallelspace.MainActivity;
import com.norroro.parallelspace.R;
import com.norroro.parallelspace.data.AppSettings;
import com.norroro.parallelspace.util.pref.PrefStore;
import com.norroro.parallelspace.vip.VipManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

public class MainScreenTest extends AdTestBase {
    private static ViewGroup banner(MainActivity activity) {
        return activity.findViewById(R.id.banner_container);
    }

    @Test
    public void mainBannerIsAdmobForSource2AndAppnextForSource3() {
        AppSettings.setBannerShow(true);
        AdManager.saveAdId("ads_id_main_banner", "main-banner");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idleFor(0);
        // This test sets no banner source before this point, so the AdMob AdView comes from the
        // source in force by default; setting 3 below switches to the Appnext BannerView.
        assertTrue(banner(activity).getChildAt(0) instanceof AdView);
        assertTrue(logged("ad_result admob_banner_show___main-banner false"));

        AppSettings.setBannerSource(3);
        activity = Robolectric.setupActivity(MainActivity.class);
        idleFor(0);
        assertTrue(banner(activity).getChildAt(0) instanceof BannerView);
        assertTrue(logged("ad_result appnext_banner_show false"));
    }

    @Test
    public void mainScreenWithBannerOffShowsNoAds() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idleFor(0);
        assertEquals(0, banner(activity).getChildCount());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_container)).getChildCount());
    }

    /**
     * Loads a native ad into a frame that is not attached to any screen and returns its headline
     * view. The one-element array lets the lambda mark that the finish callback ran, and the
     * checks require both that and a first child of the given ad view class.
     */
    private static TextView renderNative(Class<?> adViewClass, int headlineId) {
        FrameLayout container = new FrameLayout(app());
        boolean[] finished = {false};
        AdManager.getInstance().loadNativeAd(app(), container, () -> finished[0] = true);
        idleFor(0);
        assertTrue(finished[0]);
        assertTrue(adViewClass.isInstance(container.getChildAt(0)));
        return container.findViewById(headlineId);
    }

    @Test
    public void nativeAdRendersAContentAd() {
        TextView headline = renderNative(NativeContentAdView.class, R.id.contentad_headline);
        // The stub ad builds its headline from the unit id, so this text shows that loadNativeAd
        // loads with admobAppId as its unit.
        assertEquals("Content " + AdConfig.AdUnitIds.admobAppId, headline.getText().toString());
    }

    @Test
    public void nativeAdRendersAnAppInstallAd() {
        // A static switch on the stub AdLoader: while it is true, every non-empty load serves an
        // app-install ad instead of a content ad.
        AdLoader.appInstall = true;
        TextView headline = renderNative(NativeAppInstallAdView.class, R.id.appinstall_headline);
        assertEquals("App " + AdConfig.AdUnitIds.admobAppId, headline.getText().toString());
        // The stub video controller never reports video content, and the app-install layout is
        // expected to hide its media view then.
        assertEquals(android.view.View.GONE, ((ViewGroup) headline.getParent()).findViewById(R.id.appinstall_media).getVisibility());
    }

    @Test
    public void mainInsertShowsOnResumeAndCountsEachCall() {
        AppSettings.setMainInsertShow(true);
        AdManager.saveAdId("ads_id_main_insert", "main-insert");
        AdManager.getInstance().loadAllAds(app());
        idleFor(0);

        Robolectric.setupActivity(MainActivity.class);

        // The AdMob chain tries the native-insert id first; it was preloaded and is shown.
        assertEquals(1, shows(AdConfig.AdUnitIds.nativeUnitId));
        assertEquals(0, shows("main-insert"));
        // One show sets both time stamps and counts once; the fresh insert time then blocks the
        // next show by the interval rule traced in mainInsertIsHeldBackByItsRules.
        assertTrue(AppSettings.getLastMainInsertTime() > 0);
        assertTrue(AppSettings.getLastInsertTime() > 0);
        assertEquals(1, AppSettings.getMainInsertCount());
        assertFalse(AdManager.canShowMainInsert());
    }

    @Test
    public void mainInsertIsHeldBackByItsRules() {
        long now = System.currentTimeMillis();
        AppSettings.setMainInsertShow(true);
        assertTrue(AdManager.canShowMainInsert());

        // Worked example: the last insert lies DEFAULT_SHOW_INTERVAL - 1 minutes back, inside the
        // default interval, so the show is blocked. Lowering the main insert interval to
        // DEFAULT_SHOW_INTERVAL - 2 puts that time outside it, and the show is allowed.
        AppSettings.setLastInsertTime(now - TimeUnit.MINUTES.toMillis(AdConfig.DEFAULT_SHOW_INTERVAL - 1));
        assertFalse(AdManager.canShowMainInsert());
        AppSettings.setMainInsertInterval(AdConfig.DEFAULT_SHOW_INTERVAL - 2);
        assertTrue(AdManager.canShowMainInsert());

        // A second gap is measured from the last insert show time: 4 minutes since it blocks at an
        // interval of 5 and passes at 3.
        AppSettings.setInsertAdInterval(5);
        AppSettings.setLastInsertShowTime(now - TimeUnit.MINUTES.toMillis(4));
        assertFalse(AdManager.canShowMainInsert());
        AppSettings.setInsertAdInterval(3);
        assertTrue(AdManager.canShowMainInsert());

        VipManager.getInstance().isVip = true;
        assertFalse(AdManager.canShowMainInsert());
        VipManager.getInstance().isVip = false;

        // The first launch time is stored as a millisecond string; 29 minutes after it, a new-user
        // block of 30 minutes still holds and one of 28 has ended.
        PrefStore.putString("first_launch_time", String.valueOf(now - TimeUnit.MINUTES.toMillis(29)));
        AppSettings.setNewUserAdBlockMinutes(30);
        assertFalse(AdManager.canShowMainInsert());
        AppSettings.setNewUserAdBlockMinutes(28);
        assertTrue(AdManager.canShowMainInsert());
    }
}
