/*
 * Holds build settings as static fields copied from AppFlags when this class is first initialised.
 * Each instance also holds an array of ten boolean resource values, read once in the constructor
 * and exposed by index-based getters.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.garnolor.android.R;

/**
 * Build settings that the logging, dev-option and tracking code read. The static values follow
 * AppFlags, which HRSAppInitContentProvider's static block fills before this class is first used;
 * the rest keep the release values given here. An instance reads the dPDA entries 1 to 10 of the
 * build from the app's resources (bool dpda_entry_N).
 */
public class AppConfig {
    /**
     * Both are compile-time constants of AppFlags, so their values are fixed into this class and
     * its callers when compiled, not read at run time.
     */
    public static final boolean DEBUG = AppFlags.DEBUG;
    public static final String PROVIDER_AUTHORITY = AppFlags.AUTHORITY;

    /**
     * These are mutable copies taken once at class initialisation; a later change to AppFlags does
     * not reach them, and changing them does not change AppFlags.
     */
    public static boolean isDebug = AppFlags.debugBuild;
    public static boolean devOptionsEnabled = AppFlags.debugToolsEnabled;
    public static String appToken = AppFlags.analyticsKey;
    public static boolean showToasts = false;
    public static boolean showEndpointToast = false;
    public static boolean skipIntroScreens = false;

    /**
     * Index i holds resource dpda_entry_(i+1), so entry 1 is at 0 and entry 10 at 9, and the
     * length is always 10. Only the reference is final, so callers can still change the elements.
     */
    public final boolean[] dpdaEntries;

    public AppConfig(Context context) {
        Resources resources = context.getResources();
        int[] ids = {R.bool.dpda_entry_1, R.bool.dpda_entry_2, R.bool.dpda_entry_3, R.bool.dpda_entry_4,
                R.bool.dpda_entry_5, R.bool.dpda_entry_6, R.bool.dpda_entry_7, R.bool.dpda_entry_8,
                R.bool.dpda_entry_9, R.bool.dpda_entry_10};
        // Sizing from ids keeps the array in step with the resource list, so adding an id stores
        // its value even before a getter exists.
        dpdaEntries = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Resources.getBoolean throws Resources.NotFoundException for an id with no value,
            // which makes construction fail.
            dpdaEntries[i] = resources.getBoolean(ids[i]);
        }
    }

    /**
     * Each getter maps its 1-based entry number to the index number minus one; for example entry 7
     * reads dpdaEntries[6].
     */
    public boolean isDpdaEntry1Enabled() {
        return dpdaEntries[0];
    }

    public boolean isDpdaEntry2Enabled() {
        return dpdaEntries[1];
    }

    public boolean isDpdaEntry3Enabled() {
        return dpdaEntries[2];
    }

    public boolean isDpdaEntry4Enabled() {
        return dpdaEntries[3];
    }

    public boolean isDpdaEntry5Enabled() {
        return dpdaEntries[4];
    }

    public boolean isDpdaEntry6Enabled() {
        return dpdaEntries[5];
    }

    public boolean isDpdaEntry7Enabled() {
        return dpdaEntries[6];
    }

    public boolean isDpdaEntry8Enabled() {
        return dpdaEntries[7];
    }

    public boolean isDpdaEntry9Enabled() {
        return dpdaEntries[8];
    }

    public boolean isDpdaEntry10Enabled() {
        return dpdaEntries[9];
    }
}
