/*
 * Resets process-wide ad state around each test. Before a test, every static String of AdConfig's
 * nested classes is copied aside; after it, those values are written back, AdManager's static
 * instance is cleared, and VIP and AdLoader.appInstall are set false. Tests share the JVM, so
 * saved ad ids or flipped flags would otherwise carry into the next test.
 */
package com.norroro.parallelspace.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdLoader;
import com.norroro.parallelspace.vip.VipManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * AdManager, AdConfig and VipManager outlive a Robolectric test: each test gets them back as the
 * app starts them. Each test's Application (from the manifest) has already run AdManager.init.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    private final Map<Field, Object> adIds = new HashMap<>();

    @Before
    public void keepAdIds() throws IllegalAccessException {
        for (Class<?> ids : AdConfig.class.getDeclaredClasses()) {
            for (Field field : ids.getDeclaredFields()) {
                // Only String fields are kept. They are read with a null target and no
                // setAccessible, so they must be static and reachable from this package.
                if (field.getType() == String.class) {
                    adIds.put(field, field.get(null));
                }
            }
        }
    }

    @After
    public void resetProcessState() throws ReflectiveOperationException {
        for (Map.Entry<Field, Object> id : adIds.entrySet()) {
            id.getKey().set(null, id.getValue());
        }
        // Cleared by reflection, so renaming AdManager's static instance field makes every
        // teardown fail with NoSuchFieldException.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        VipManager.getInstance().isVip = false;
        AdLoader.appInstall = false;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void send(String action, String pkgName) {
        app().sendBroadcast(new Intent(action).putExtra("pkg_name", pkgName));
        // Runs the main-looper work already due, so the receivers have handled the broadcast
        // before send returns.
        idleFor(0);
    }

    /** How often an ad stand-in showed an interstitial of this unit. */
    static long shows(String unitId) {
        // Counts every matching log line of the test so far, so the number only grows within a
        // test. A show of another unit, such as "resume" against "screen-on", never matches.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals("show interstitial " + unitId)).count();
    }

    static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
    }
}
