/*
 * Reruns the application's onCreate under Robolectric to check how the ad code starts. In the main
 * process, an ad id stored in PrefStore replaces the default before the switched-on main insert is
 * preloaded. In a process named with the :vapp suffix, the stored id is not applied.
 */
package com.norroro.parallelspace.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norroro.parallelspace.data.AppSettings;
import com.norroro.parallelspace.util.pref.PrefStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

public class StartTest extends AdTestBase {
    @Test
    public void startAppliesStoredIdsAndPreloadsSwitchedOnAds() {
        PrefStore.putString("ads_id_main_insert", "start-main-insert");
        AppSettings.setMainInsertShow(true);
        String defaultId = AdConfig.AdUnitIds.mainInsertUnitId;

        app().onCreate();
        idleFor(0);

        assertEquals("start-main-insert", AdConfig.AdUnitIds.mainInsertUnitId);
        assertTrue(logged("ad_preload_result admob_main_insert_done___start-main-insert start-main-insert"));
        // No load with the default id is logged, so the stored id was in place before the preload
        // began.
        assertFalse(logged("ad_preload_result admob_main_insert_loading___" + defaultId + " " + defaultId));
    }

    @Test
    public void startInAnotherProcessLeavesTheAdsAlone() {
        PrefStore.putString("ads_id_main_insert", "start-main-insert");
        ShadowApplication.setProcessName("com.norroro.parallelspace:vapp");

        app().onCreate();

        assertFalse("start-main-insert".equals(AdConfig.AdUnitIds.mainInsertUnitId));
    }
}
