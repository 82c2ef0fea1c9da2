/*
 * Reads and writes the ad switches, ad sources, show intervals, new-user limits and last-shown
 * times, each as a typed value under its own key in the SharedPreferences file app_settings. Every
 * call looks that file up again through the application context, so nothing here works before
 * SuperBoostApplication.onCreate has stored its instance. Writers use apply, so a read straight
 * after a write already sees the new value while the disk write finishes later.
 */
package com.norroro.parallelspace.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.norroro.parallelspace.application.SuperBoostApplication;

/**
 * The app's settings, most of them from the remote config, kept in SharedPreferences. Switches are
 * off and sources AdMob (2) until stored; an interval reader returns its default until an
 * interval is stored. A last-shown time may be written under the name of the event that records
 * it and read under the name of the insert it holds back; both name one stored value.
 */
public final class AppSettings {
    /**
     * These strings are the keys on disk. Renaming one leaves the value stored under the old name
     * behind, and its reader falls back to its default, which for a switch turns that ad off.
     */
    private static final String KEY_BANNER_SHOW = "banner_show";
    private static final String KEY_BANNER_SOURCE = "banner_source";
    private static final String KEY_MAIN_INSERT_SHOW = "main_insert_show";
    private static final String KEY_MAIN_INSERT_SOURCE = "main_insert_source";
    /**
     * Each key holds one type. SharedPreferences throws ClassCastException when, say, getInt meets
     * a value put under the same key as a long, so a key must keep its type across releases.
     */
    private static final String KEY_MAIN_INSERT_INTERVAL = "main_insert_interval";
    private static final String KEY_RESUME_INSERT_SHOW = "resume_insert_show";
    private static final String KEY_RESUME_INSERT_SOURCE = "resume_insert_source";
    private static final String KEY_RESUME_INSERT_INTERVAL = "resume_insert_interval";
    private static final String KEY_VAPP_SPLASH_SHOW = "vapp_splash_show";
    private static final String KEY_VAPP_SPLASH_SOURCE = "vapp_splash_source";
    private static final String KEY_VAPP_SPLASH_INTERVAL = "vapp_splash_interval";
    private static final String KEY_BACKGROUND_INSERT_SHOW = "background_insert_show";
    private static final String KEY_BACKGROUND_INSERT_SOURCE = "background_insert_source";
    private static final String KEY_BACKGROUND_INSERT_INTERVAL = "background_insert_interval";
    private static final String KEY_SHORTCUT_INSERT_SHOW = "shortcut_insert_show";
    private static final String KEY_SHORTCUT_INSERT_SOURCE = "shortcut_insert_source";
    private static final String KEY_SHORTCUT_INSERT_INTERVAL = "shortcut_insert_interval";
    /**
     * The new-user limits, the cache time and insert_ad_interval read 0 until written, and unlike
     * the per-scene intervals they take no default from the caller.
     */
    private static final String KEY_NEW_USER_AVOID_DAYS = "new_user_avoid_days";
    private static final String KEY_NEW_USER_AD_BLOCK_MINUTES = "new_user_ad_block_minutes";
    private static final String KEY_VOTE_DAYS = "vote_days";
    private static final String KEY_DATA_CACHE_TIME = "data_cache_time";
    private static final String KEY_INSERT_AD_INTERVAL = "insert_ad_interval";
    private static final String KEY_LAST_CONFIG_UPDATE_TIME = "last_config_update_time";
    /**
     * The last-shown times are longs that read 0 until written. The per-scene keys are separate
     * from last_insert_time, so clearing one leaves the others in place.
     */
    private static final String KEY_LAST_MAIN_INSERT_TIME = "last_main_insert_time";
    private static final String KEY_LAST_RESUME_INSERT_TIME = "last_resume_insert_time";
    private static final String KEY_LAST_VAPP_SPLASH_TIME = "last_vapp_splash_time";
    private static final String KEY_LAST_SHORTCUT_INSERT_TIME = "last_shortcut_insert_time";
    private static final String KEY_LAST_BACKGROUND_INSERT_TIME = "last_background_insert_time";
    private static final String KEY_LAST_INSERT_TIME = "last_insert_time";
    private static final String KEY_MAIN_INSERT_COUNT = "main_insert_count";
    private static final String KEY_MAIN_INSERT_BLOCKED = "main_insert_blocked";

    /**
     * getSharedPreferences hands back the same object for the same name within a process, so
     * calling this on every access costs only the lookup. The call throws NullPointerException
     * while the application context is still null.
     */
    private static SharedPreferences prefs() {
        return SuperBoostApplication.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * A switch left unwritten reads false, so every scene starts with its ad off until its setter
     * stores true.
     */
    public static boolean isBannerShow() {
        return prefs().getBoolean(KEY_BANNER_SHOW, false);
    }

    public static void setBannerShow(boolean show) {
        prefs().edit().putBoolean(KEY_BANNER_SHOW, show).apply();
    }

    /**
     * Returns 2 until a source is stored. The number is returned as stored, with no check that it
     * names a known source.
     */
    public static int getBannerSource() {
        return prefs().getInt(KEY_BANNER_SOURCE, 2);
    }

    public static void setBannerSource(int value) {
        prefs().edit().putInt(KEY_BANNER_SOURCE, value).apply();
    }

    public static boolean isMainInsertShow() {
        return prefs().getBoolean(KEY_MAIN_INSERT_SHOW, false);
    }

    /**
     * The resume insert has the same switch, source and interval trio as the main insert, each
     * under its own key, so changing one scene never touches another's.
     */
    public static void setMainInsertShow(boolean show) {
        prefs().edit().putBoolean(KEY_MAIN_INSERT_SHOW, show).apply();
    }

    public static int getMainInsertSource() {
        return prefs().getInt(KEY_MAIN_INSERT_SOURCE, 2);
    }

    public static void setMainInsertSource(int value) {
        prefs().edit().putInt(KEY_MAIN_INSERT_SOURCE, value).apply();
    }

    /**
     * The caller's default comes back until an interval is stored. For example,
     * getMainInsertInterval(30) gives 30, and after setMainInsertInterval(5) it gives 5 whatever
     * default is passed, even 0.
     */
    public static int getMainInsertInterval(int defMinutes) {
        return prefs().getInt(KEY_MAIN_INSERT_INTERVAL, defMinutes);
    }

    public static void setMainInsertInterval(int minutes) {
        prefs().edit().putInt(KEY_MAIN_INSERT_INTERVAL, minutes).apply();
    }

    public static boolean isResumeInsertShow() {
        return prefs().getBoolean(KEY_RESUME_INSERT_SHOW, false);
    }

    public static void setResumeInsertShow(boolean show) {
        prefs().edit().putBoolean(KEY_RESUME_INSERT_SHOW, show).apply();
    }

    public static int getResumeInsertSource() {
        return prefs().getInt(KEY_RESUME_INSERT_SOURCE, 2);
    }

    public static void setResumeInsertSource(int value) {
        prefs().edit().putInt(KEY_RESUME_INSERT_SOURCE, value).apply();
    }

    public static int getResumeInsertInterval(int defMinutes) {
        return prefs().getInt(KEY_RESUME_INSERT_INTERVAL, defMinutes);
    }

    public static void setResumeInsertInterval(int minutes) {
        prefs().edit().putInt(KEY_RESUME_INSERT_INTERVAL, minutes).apply();
    }

    public static boolean isVappSplashShow() {
        return prefs().getBoolean(KEY_VAPP_SPLASH_SHOW, false);
    }

    public static void setVappSplashShow(boolean show) {
        prefs().edit().putBoolean(KEY_VAPP_SPLASH_SHOW, show).apply();
    }

    public static int getVappSplashSource() {
        return prefs().getInt(KEY_VAPP_SPLASH_SOURCE, 2);
    }

    public static void setVappSplashSource(int value) {
        prefs().edit().putInt(KEY_VAPP_SPLASH_SOURCE, value).apply();
    }

    public static int getVappSplashInterval(int defMinutes) {
        return prefs().getInt(KEY_VAPP_SPLASH_INTERVAL, defMinutes);
    }

    public static void setVappSplashInterval(int minutes) {
        prefs().edit().putInt(KEY_VAPP_SPLASH_INTERVAL, minutes).apply();
    }

    public static boolean isBackgroundInsertShow() {
        return prefs().getBoolean(KEY_BACKGROUND_INSERT_SHOW, false);
    }

    public static void setBackgroundInsertShow(boolean show) {
        prefs().edit().putBoolean(KEY_BACKGROUND_INSERT_SHOW, show).apply();
    }

    public static int getBackgroundInsertSource() {
        return prefs().getInt(KEY_BACKGROUND_INSERT_SOURCE, 2);
    }

    public static void setBackgroundInsertSource(int value) {
        prefs().edit().putInt(KEY_BACKGROUND_INSERT_SOURCE, value).apply();
    }

    public static int getBackgroundInsertInterval(int defMinutes) {
        return prefs().getInt(KEY_BACKGROUND_INSERT_INTERVAL, defMinutes);
    }

    public static void setBackgroundInsertInterval(int minutes) {
        prefs().edit().putInt(KEY_BACKGROUND_INSERT_INTERVAL, minutes).apply();
    }

    public static boolean isShortcutInsertShow() {
        return prefs().getBoolean(KEY_SHORTCUT_INSERT_SHOW, false);
    }

    public static void setShortcutInsertShow(boolean show) {
        prefs().edit().putBoolean(KEY_SHORTCUT_INSERT_SHOW, show).apply();
    }

    public static int getShortcutInsertSource() {
        return prefs().getInt(KEY_SHORTCUT_INSERT_SOURCE, 2);
    }

    public static void setShortcutInsertSource(int value) {
        prefs().edit().putInt(KEY_SHORTCUT_INSERT_SOURCE, value).apply();
    }

    public static int getShortcutInsertInterval(int defMinutes) {
        return prefs().getInt(KEY_SHORTCUT_INSERT_INTERVAL, defMinutes);
    }

    public static void setShortcutInsertInterval(int minutes) {
        prefs().edit().putInt(KEY_SHORTCUT_INSERT_INTERVAL, minutes).apply();
    }

    /**
     * Reads 0 until set. In BroadcastInsertTest a value of 1 holds back the screen-on insert in a
     * freshly started app, and 0 lets it through.
     */
    public static int getNewUserAvoidDays() {
        return prefs().getInt(KEY_NEW_USER_AVOID_DAYS, 0);
    }

    public static void setNewUserAvoidDays(int value) {
        prefs().edit().putInt(KEY_NEW_USER_AVOID_DAYS, value).apply();
    }

    public static int getNewUserAdBlockMinutes() {
        return prefs().getInt(KEY_NEW_USER_AD_BLOCK_MINUTES, 0);
    }

    public static void setNewUserAdBlockMinutes(int value) {
        prefs().edit().putInt(KEY_NEW_USER_AD_BLOCK_MINUTES, value).apply();
    }

    public static void setVoteDays(int value) {
        prefs().edit().putInt(KEY_VOTE_DAYS, value).apply();
    }

    public static int getDataCacheTime() {
        return prefs().getInt(KEY_DATA_CACHE_TIME, 0);
    }

    public static void setDataCacheTime(int value) {
        prefs().edit().putInt(KEY_DATA_CACHE_TIME, value).apply();
    }

    public static int getInsertAdInterval() {
        return prefs().getInt(KEY_INSERT_AD_INTERVAL, 0);
    }

    public static void setInsertAdInterval(int value) {
        prefs().edit().putInt(KEY_INSERT_AD_INTERVAL, value).apply();
    }

    /**
     * 0 means no update time has been set yet, which AppLauncher treats as the config fetch not
     * having answered.
     */
    public static long getLastConfigUpdateTime() {
        return prefs().getLong(KEY_LAST_CONFIG_UPDATE_TIME, 0L);
    }

    public static void setLastConfigUpdateTime(long time) {
        prefs().edit().putLong(KEY_LAST_CONFIG_UPDATE_TIME, time).apply();
    }

    public static long getLastMainInsertTime() {
        return prefs().getLong(KEY_LAST_MAIN_INSERT_TIME, 0L);
    }

    /**
     * Writes last_main_insert_time, the value getLastMainInsertTime reads, not last_insert_time.
     * getLastInsertTime reads only what setLastInsertShowTime writes.
     */
    public static void setLastInsertTime(long time) {
        prefs().edit().putLong(KEY_LAST_MAIN_INSERT_TIME, time).apply();
    }

    public static long getLastResumeInsertTime() {
        return prefs().getLong(KEY_LAST_RESUME_INSERT_TIME, 0L);
    }

    public static void setLastResumeInsertTime(long time) {
        prefs().edit().putLong(KEY_LAST_RESUME_INSERT_TIME, time).apply();
    }

    public static long getLastVappSplashTime() {
        return prefs().getLong(KEY_LAST_VAPP_SPLASH_TIME, 0L);
    }

    public static void setLastVappSplashTime(long time) {
        prefs().edit().putLong(KEY_LAST_VAPP_SPLASH_TIME, time).apply();
    }

    public static long getLastShortcutInsertTime() {
        return prefs().getLong(KEY_LAST_SHORTCUT_INSERT_TIME, 0L);
    }

    public static void setLastShortcutInsertTime(long time) {
        prefs().edit().putLong(KEY_LAST_SHORTCUT_INSERT_TIME, time).apply();
    }

    public static long getLastBackgroundInsertTime() {
        return prefs().getLong(KEY_LAST_BACKGROUND_INSERT_TIME, 0L);
    }

    /**
     * Writes last_background_insert_time, which getLastBackgroundInsertTime reads back.
     */
    public static void setLastBackgroundTime(long time) {
        prefs().edit().putLong(KEY_LAST_BACKGROUND_INSERT_TIME, time).apply();
    }

    public static long getLastInsertTime() {
        return prefs().getLong(KEY_LAST_INSERT_TIME, 0L);
    }

    /**
     * The one time shared across scenes. BroadcastInsertTest resets it to 0 to get past the shared
     * cooldown, and its screen-on test shows it staying 0 after a background insert.
     */
    public static void setLastInsertShowTime(long time) {
        prefs().edit().putLong(KEY_LAST_INSERT_TIME, time).apply();
    }

    /**
     * Reads 0 until a count is stored. Nothing here increments it, so a caller that counts must
     * read, add and write back through setMainInsertCount.
     */
    public static int getMainInsertCount() {
        return prefs().getInt(KEY_MAIN_INSERT_COUNT, 0);
    }

    /**
     * Stores the count; the flag is not used here.
     */
    public static void setMainInsertCount(int count, Boolean flag) {
        prefs().edit().putInt(KEY_MAIN_INSERT_COUNT, count).apply();
    }

    /**
     * Nothing in the app sets this flag, so it stays false.
     */
    public static boolean isMainInsertBlocked() {
        return prefs().getBoolean(KEY_MAIN_INSERT_BLOCKED, false);
    }
}
