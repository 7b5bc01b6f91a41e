// Stand-in for the push/marketing SDK's obfuscated device and configuration holder com.ad4screen.sdk.w.b.
package com.ad4screen.sdk.w;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

public class b {

    /** Screen density buckets. */
    public enum c {
        ldpi, mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi
    }

    private static b instance;

    private final Context context;
    private boolean optinDecided;
    private String lastOpenedPushId;

    private b(Context context) {
        this.context = context;
    }

    public static synchronized b e(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new b(app != null ? app : context);
        }
        return instance;
    }

    /**
     * True when the app's manifest turns crash reports on (meta-data com.ad4screen.crashlogs).
     */
    public static boolean p(Context context) {
        Bundle meta = metaData(context);
        return meta != null && meta.getBoolean("com.ad4screen.crashlogs", false);
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Android id of the device. */
    public String b() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Application name. */
    public String c() {
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    /** Keeps the id of the last push message the user opened. */
    public synchronized void d(String pushId) {
        this.lastOpenedPushId = pushId;
    }

    /** Package name. */
    public String E() {
        return context.getPackageName();
    }

    /** Device model. */
    public String J() {
        return Build.MODEL;
    }

    /** Android version. */
    public String K() {
        return Build.VERSION.RELEASE;
    }

    /** Version of this SDK stand-in. */
    public String aa() {
        return "stand-in";
    }

    /** Push sender id from the manifest (meta-data com.ad4screen.senderid), empty when none. */
    public String ba() {
        Bundle meta = metaData(context);
        Object value = meta != null ? meta.get("com.ad4screen.senderid") : null;
        return value != null ? String.valueOf(value) : "";
    }

    /** True once the user's opt-in has been set. */
    public synchronized boolean j() {
        return optinDecided;
    }

    public synchronized void j(boolean decided) {
        this.optinDecided = decided;
    }

    /** Density bucket of the screen. */
    public c R() {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi >= 560) {
            return c.xxxhdpi;
        } else if (dpi >= 400) {
            return c.xxhdpi;
        } else if (dpi >= 280) {
            return c.xhdpi;
        } else if (dpi >= 200) {
            return c.hdpi;
        } else if (dpi >= 140) {
            return c.mdpi;
        }
        return c.ldpi;
    }
}
