/*
 * Checks, through Robolectric broadcasts, when AdManager shows each broadcast-driven interstitial:
 * the vapp splash and shortcut inserts on a vapp resume, the resume insert after a destroy, the
 * screen-on insert, and the delayed Appnext main insert. Each test turns one scene on, stores its
 * ad id, sends broadcasts and counts shows by log line. Several tests then reset the shared
 * last-insert time to 0 to show that the scene's own interval still holds the next show back.
 */
package com.norroro.parallelspace.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.norroro.parallelspace.MainActivity;
import com.norroro.parallelspace.data.AppSettings;

import org.junit.Test;

import java.util.Collections;

public class BroadcastInsertTest extends AdTestBase {
    private static final String VAPP = "com.example.vapp";

    /**
     * True once any ACTION_INSERT_AD_SHOWN broadcast was sent in this test, since the shadow keeps
     * every broadcast intent.
     */
    private static boolean insertShownBroadcast() {
        return shadowOf(app()).getBroadcastIntents().stream()
                .anyMatch(intent -> MainActivity.ACTION_INSERT_AD_SHOWN.equals(intent.getAction()));
    }

    @Test
    public void vappSplashInsertShowsOnTheVappResume() {
        AppSettings.setVappSplashShow(true);
        AdManager.saveAdId("ads_id_vapp_splash_insert", "vapp-splash");
        AdManager.getInstance().loadAllAds(app());
        idleFor(0);

        // With a resume of another package between setVappPackage and VAPP's resume, no splash
        // shows. Setting the package again right before the next resume does show it.
        AdManager.getInstance().setVappPackage(VAPP, 1);
        send(AdManager.resumeAction, "com.example.other");
        send(AdManager.resumeAction, VAPP);
        assertEquals(0, shows("vapp-splash"));

        AdManager.getInstance().setVappPackage(VAPP, 1);
        send(AdManager.resumeAction, VAPP);
        assertEquals(1, shows("vapp-splash"));
        assertTrue(AppSettings.getLastVappSplashTime() > 0);
        assertTrue(insertShownBroadcast());

        // Past the shared cooldown, its own interval holds the next one back.
        AppSettings.setLastInsertShowTime(0);
        AdManager.getInstance().setVappPackage(VAPP, 1);
        send(AdManager.resumeAction, VAPP);
        assertEquals(1, shows("vapp-splash"));
    }

    @Test
    public void shortcutInsertShowsOnResumeAndDestroyWithState0() {
        AppSettings.setShortcutInsertShow(true);
        AdManager.saveAdId("ads_id_shortcut_exit", "shortcut");
        AdManager.getInstance().loadShortcutInsert(app());
        idleFor(0);

        // State 0 routes the vapp resume to the shortcut insert, where the splash test used state
        // 1.
        AdManager.getInstance().setVappPackage(VAPP, 0);
        send(AdManager.resumeAction, VAPP);
        assertEquals(1, shows("shortcut"));
        assertTrue(insertShownBroadcast());

        AppSettings.setLastInsertShowTime(0);
        // With the shared time cleared, a destroy still shows nothing while the shortcut interval
        // holds. Once that interval is 0, the next destroy gives a second show.
        send(AdManager.destroyAction, null);
        assertEquals(1, shows("shortcut"));
        AppSettings.setShortcutInsertInterval(0);
        send(AdManager.destroyAction, null);
        assertEquals(2, shows("shortcut"));
    }

    private static void topActivity(String pkg, String cls) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(pkg, cls);
        ActivityManager manager = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    @Test
    public void resumeInsertShows200msAfterTheDestroyWhenTheAppIsOnTop() {
        AppSettings.setResumeInsertShow(true);
        AdManager.saveAdId("ads_id_resume_insert", "resume");
        AdManager.getInstance().loadAllAds(app());
        idleFor(0);
        AdManager.getInstance().setVappPackage(VAPP, 1);

        // With no running task to inspect, nothing is shown.
        send(AdManager.destroyAction, VAPP);
        idleFor(200);
        assertEquals(0, shows("resume"));

        topActivity("com.example.other", "com.example.other.Main");
        send(AdManager.destroyAction, VAPP);
        idleFor(200);
        assertEquals(0, shows("resume"));

        // Only with this app's MainActivity on top does the destroy lead to a show, 200ms later:
        // none at 199ms, then one after 1ms more.
        topActivity(app().getPackageName(), MainActivity.class.getName());
        send(AdManager.destroyAction, VAPP);
        idleFor(199);
        assertEquals(0, shows("resume"));
        idleFor(1);
        assertEquals(1, shows("resume"));
        assertTrue(AppSettings.getLastResumeInsertTime() > 0);

        // As in the splash test, with the shared time cleared, the resume insert's own last time
        // still blocks this destroy.
        AppSettings.setLastInsertShowTime(0);
        send(AdManager.destroyAction, VAPP);
        idleFor(200);
        assertEquals(1, shows("resume"));
    }

    @Test
    public void screenOnInsertIsPreloadedOnScreenOffAndShownOnScreenOn() {
        AppSettings.setBackgroundInsertShow(true);
        AdManager.saveAdId("ads_id_background_insert", "screen-on");
        // With new-user avoid days at 1 in a freshly started app, a screen-off then screen-on
        // shows nothing.
        AppSettings.setNewUserAvoidDays(1);
        send(Intent.ACTION_SCREEN_OFF, null);
        send(Intent.ACTION_SCREEN_ON, null);
        assertEquals(0, shows("screen-on"));

        AppSettings.setNewUserAvoidDays(0);
        // A screen-on alone shows nothing; the show needs a screen-off before it.
        send(Intent.ACTION_SCREEN_ON, null);
        assertEquals(0, shows("screen-on"));
        send(Intent.ACTION_SCREEN_OFF, null);
        send(Intent.ACTION_SCREEN_ON, null);
        assertEquals(1, shows("screen-on"));
        assertTrue(AppSettings.getLastBackgroundInsertTime() > 0);
        // The screen-on show sets its own last time but leaves the shared last-insert time at 0.
        assertEquals(0, AppSettings.getLastInsertTime());

        // A second screen-on with no screen-off between shows nothing more.
        send(Intent.ACTION_SCREEN_ON, null);
        assertEquals(1, shows("screen-on"));
    }

    @Test
    public void appnextInsertShows300msLaterAndOnlyOnce() {
        AppSettings.setMainInsertShow(true);
        AppSettings.setMainInsertSource(3);
        AdManager.getInstance().loadAllAds(app());
        idleFor(0);

        // Two calls in a row still give one show, and only after 300ms of main-looper time.
        AdManager.getInstance().showMainInsert(app());
        AdManager.getInstance().showMainInsert(app());
        idleFor(299);
        assertEquals(0, shows(AdConfig.AppIds.serviceKey2));
        idleFor(1);
        assertEquals(1, shows(AdConfig.AppIds.serviceKey2));
        assertTrue(AppSettings.getLastMainInsertTime() > 0);
    }
}
