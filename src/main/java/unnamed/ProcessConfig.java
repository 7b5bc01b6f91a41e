/*
 * Exposes runtime settings for a hit-dispatching component. The static getters read their value
 * from FlagRegistry on every call. The instance answers whether the code runs in the app's main
 * process and which error codes to ignore. The main-process answer is computed once and kept; the
 * ignored-code set is cached but rebuilt whenever its flag string changes.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.ProcessUtils;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.HashSet;
import java.util.Set;

public final class ProcessConfig {
    /**
     * Volatile, so the double-checked lazy init in isMainProcess publishes the result to other
     * threads; null means not yet computed.
     */
    public volatile Boolean mainProcessFlag;
    /**
     * The flag string the cached set was parsed from, compared on each call to detect a change.
     */
    public String cachedIdsSource;
    public Set<Integer> cachedIds;
    public final ActivityContext appContextHolder;

    public ProcessConfig(ActivityContext activityContext) {
        Preconditions.checkNotNull(activityContext);
        this.appContextHolder = activityContext;
    }

    public static boolean isDispatchEnabled() {
        return FlagRegistry.dispatchEnabled.get();
    }

    public static int getMaxRecordsPerBatch() {
        return FlagRegistry.maxRecordsPerBatch.get();
    }

    public static long getSessionTimeoutMillis() {
        return FlagRegistry.sessionTimeoutMillis.get();
    }

    public static long getMaxHitAgeMillis() {
        return FlagRegistry.maxHitAgeMillis.get();
    }

    public static int getMaxTransmitBatch() {
        return FlagRegistry.maxTransmitBatch.get();
    }

    public static int getDispatchPeriodSeconds() {
        return FlagRegistry.dispatchPeriodSeconds.get();
    }

    @VisibleForTesting
    public static String getServiceEndpoint() {
        return FlagRegistry.serviceEndpoint.get();
    }

    @VisibleForTesting
    public static String getFallbackEndpoint() {
        return FlagRegistry.fallbackEndpoint.get();
    }

    public static String getUserAgentPrefix() {
        return FlagRegistry.userAgentPrefix.get();
    }

    public static long getSampleRateMillis() {
        return FlagRegistry.sampleRateMillis.get();
    }

    public final boolean isMainProcess() {
        // Double-checked locking: the second null test inside the lock stops two threads from both
        // computing the answer.
        if (this.mainProcessFlag == null) {
            synchronized (this) {
                if (this.mainProcessFlag == null) {
                    ApplicationInfo applicationInfo = this.appContextHolder.getContext().getApplicationInfo();
                    String currentProcessName = ProcessUtils.getMyProcessName();
                    // With application info present, the process is main when its declared process
                    // name equals the current one; for example, app against app:remote gives
                    // false.
                    if (applicationInfo != null) {
                        String processName = applicationInfo.processName;
                        this.mainProcessFlag = processName != null && processName.equals(currentProcessName);
                    }
                    // A current process name equal to this literal also counts as main, overriding
                    // a false result.
                    if ((this.mainProcessFlag == null || !this.mainProcessFlag) && "com.google.android.gms.analytics".equals(currentProcessName)) {
                        this.mainProcessFlag = Boolean.TRUE;
                    }
                    // Reached only when application info was unavailable; the code then assumes
                    // the main process and logs a warning.
                    if (this.mainProcessFlag == null) {
                        this.mainProcessFlag = Boolean.TRUE;
                        this.appContextHolder.getLogger().logWarning("My process not in the list of running processes");
                    }
                }
            }
        }
        return this.mainProcessFlag;
    }

    public final Set<Integer> getIgnoredErrorCodes() {
        String value = FlagRegistry.ignoredErrorCodes.get();
        // Reparses only when nothing is cached yet or the flag string differs from the one last
        // parsed.
        if (this.cachedIds == null || this.cachedIdsSource == null || !this.cachedIdsSource.equals(value)) {
            String[] parts = TextUtils.split(value, ",");
            HashSet<Integer> codes = new HashSet<Integer>();
            int count = parts.length;
            int index = 0;
            while (index < count) {
                String part = parts[index];
                // Entries are parsed without trimming, so "404, 500,abc" yields {404}: " 500" has
                // a leading space, "abc" is not a number, and both are skipped.
                try {
                    codes.add(Integer.parseInt(part));
                }
                catch (NumberFormatException numberFormatException) {
                    // entries that are not numbers are skipped
                }
                ++index;
            }
            this.cachedIdsSource = value;
            this.cachedIds = codes;
        }
        // Callers receive the cached set instance itself, not a copy.
        return this.cachedIds;
    }
}
