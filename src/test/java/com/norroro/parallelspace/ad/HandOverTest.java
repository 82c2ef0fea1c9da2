/*
 * Checks that a failed interstitial preload passes its scene to the other ad network when the last
 * argument is true, and not when it is false. Every test starts the load with an empty id, which
 * both stub SDKs fail. It then runs the main looper so the posted answer arrives, and reads the
 * outcome from the logged preload lines.
 */
package com.norroro.parallelspace.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HandOverTest extends AdTestBase {
    @Test
    public void failedAdmobFallbackLoadHandsTheSceneToAppnext() {
        AdManager.getInstance().preloadAdmobInsert(app(), "", AdConfig.AdScene.mainInsertScene, true);
        idleFor(0);
        assertTrue(logged("ad_preload_result appnext_main_insert_done " + AdConfig.AppIds.serviceKey2));
    }

    @Test
    public void failedAppnextFallbackLoadHandsTheSceneToAdmob() {
        // The saved id gives the AdMob side a non-empty unit, so the handed-over load succeeds and
        // its log line ends with that id.
        AdManager.saveAdId("ads_id_vapp_splash_insert", "vapp-splash");
        AdManager.getInstance().preloadAppnextInsert(app(), "", AdConfig.AdScene.vappSplashInsertScene, true);
        idleFor(0);
        assertTrue(logged("ad_preload_result admob_main_insert_done___vapp-splash vapp-splash"));
    }

    @Test
    public void failedLoadThatIsNoFallbackHandsNothingOver() {
        AdManager.saveAdId("ads_id_vapp_splash_insert", "vapp-splash");
        AdManager.getInstance().preloadAppnextInsert(app(), "", AdConfig.AdScene.vappSplashInsertScene, false);
        idleFor(0);
        assertTrue(logged("ad_preload_result appnext_main_insert_failed no placement id"));
        assertFalse(logged("ad_preload_result admob_main_insert_loading___vapp-splash vapp-splash"));
    }
}
