/*
 * Central store of build settings, made of constants fixed at compile time and mutable statics
 * that start-up code overwrites. Readers such as AppConfig copy these values during their own
 * class initialisation, so whether the assignments come before that first use decides what they
 * see.
 */
package unnamed;

/**
 * Build settings of the app. HRSAppInitContentProvider's static block sets the build's values at
 * start; the rest keep the release values given here.
 */
public class AppFlags {
    public static final boolean DEBUG = false;
    public static final String AUTHORITY = "com.garnolor.android.myhrs";
    public static final String BUILD_TIME = "2020-06-03T13:12Z";
    public static final String GIT_SHA = "30d4752c28";
    public static final String DEFAULT_CUSTOMER_KEY = "";

    /**
     * Until assigned, these hold Java defaults: null for the strings, 0 for versionCode and false
     * for the booleans up to strictMode.
     */
    public static String packageName;
    public static String appId;
    public static String appCenterSecret;
    public static String analyticsKey;
    public static String buildTimestamp;
    public static String buildType;
    public static String buildHash;
    public static String versionFull;
    public static String versionName;
    public static int versionCode;
    public static String distributionChannel;
    public static String flavorSuffix;
    public static boolean disableTracking;
    public static boolean enabledByDefault;
    public static boolean debugLogging;
    public static boolean debugToolsEnabled;
    public static boolean strictMode;
    /**
     * These have explicit starting values, so tracingEnabled stays true unless start-up code
     * clears it.
     */
    public static boolean debugBuild = false;
    public static boolean developerMode = false;
    public static boolean promptDisabled = false;
    public static boolean tracingEnabled = true;
    public static boolean extendedCacheKey = false;
    public static boolean isChinaVariant = false;
    public static boolean matchHotelNameEnabled = false;

}
