/*
 * Holds the static settings the ad classes read: the type enum that decides which BaseAd
 * operations act, ad unit identifiers, and the scene names that AdmobAd and AppnextAd compare
 * against after an interstitial shows. Every field except DEFAULT_SHOW_INTERVAL is a mutable
 * static, so any code can overwrite it at runtime and every later reader sees the new value.
 */
package com.norroro.parallelspace.ad;

public final class AdConfig {

  /**
   * Non-final, so the value can be replaced at runtime; 120 seconds is two minutes.
   */
  public static int refreshIntervalSeconds = 120;

  /**
   * Show interval in minutes for an insert whose interval the remote config has not set.
   */
  public static final int DEFAULT_SHOW_INTERVAL = 30;


  /**
   * In AdmobAd each type enables one pair of operations: BANNER enables loadInto, INSERT enables
   * preload and tryShow, and NATIVE enables prefetch and showInto. A call on any other type does
   * nothing or returns false.
   */
  public enum AdType {
    BANNER,
    INSERT,
    NATIVE,
  }

  public static final class AppIds {

      public static String serviceKey1 = "YOUR_SERVICE_KEY_1";
      public static String serviceKey2 = "YOUR_SERVICE_KEY_2";
      public static String serviceKey3 = "YOUR_SERVICE_KEY_3";
      public static String serviceKey4 = "YOUR_SERVICE_KEY_4";
      public static String serviceKey5 = "YOUR_SERVICE_KEY_5";
      public static String serviceKey6 = "YOUR_SERVICE_KEY_6";
  }

  /**
   * Non-final, so ids can be swapped before ad objects are built; a BaseAd keeps the string it was
   * given, so reassigning a field later does not reach an existing instance.
   */
  public static final class AdUnitIds {
    public static String unusedSlotA = "";
    public static String mainBannerUnitId = "ca-app-pub-0000000000000000/0000000001";
    public static String mainInsertUnitId = "ca-app-pub-0000000000000000/0000000002";
    public static String nativeUnitId = "ca-app-pub-0000000000000000/0000000003";
    public static String unusedSlotE = "";

    public static String admobAppId = "ca-app-pub-0000000000000000~0000000000";

    public static String unusedSlotG = "";
    public static String unusedSlotH = "";
    public static String unusedSlotI = "";
    public static String unusedSlotJ = "";
    public static String unusedSlotK = "";
    public static String unusedSlotL = "";
    public static String unusedSlotM = "";
    public static String unusedSlotN = "";
    public static String unusedSlotO = "";
    public static String unusedSlotP = "";
    public static String unusedSlotQ = "";
    public static String unusedSlotR = "";
    public static String unusedSlotS = "";
  }

  /**
   * Matched with equals in each tryShow to pick which AdManager timestamp to record;
   * bgScreenOnInsertScene is the one scene whose show leaves the last insert show time in
   * AppSettings unchanged.
   */
  public static final class AdScene {
    public static String mainBannerScene = "ad_scene_main_banner";
    public static String mainBannerNativeScene = "ad_scene_main_banner_native";
    public static String mainInsertScene = "ad_scene_main_insert";
    public static String resumeInsertScene = "ad_scene_resume_insert";
    public static String vappSplashInsertScene = "ad_scene_vapp_splash_insert";
    public static String vappSplashNativeScene = "ad_scene_vapp_splash_native";
    public static String shortcutInsertScene = "ad_scene_shortcut_insert";
    public static String bgScreenOnInsertScene = "ad_scene_bg_screen_on_insert";
  }
}
