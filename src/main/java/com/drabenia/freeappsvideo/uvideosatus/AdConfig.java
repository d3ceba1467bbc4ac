/*
 * Static, process-wide settings that every screen reads. The String fields stay null until they
 * are filled.
 */
package com.drabenia.freeappsvideo.uvideosatus;

/**
 * Ad ids and links that Vdostatus_MyApplication.fetchAppConfig takes from the config's first entry.
 */
public class AdConfig {
    public static boolean isActive_adMob = true;
    public static boolean ADMOB_FETCH_IDS = false;
    public static String ADMOB_APP_ID;
    public static String ADMOB_INTER_AD;
    public static String ADMOB_BANNER_AD;
    public static String ADMOB_NATIVE_AD;
    public static String MOREAPPS;
    public static String PRIVACY_POLICY;
}
