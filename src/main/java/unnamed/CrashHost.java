/*
 * Holds the App Center Crashes singleton, fetched once when the host is built.
 */
package unnamed;

import com.microsoft.appcenter.crashes.Crashes;

/**
 * The crash service whose listener the adapter hands each report to.
 */
public class CrashHost {
    public final Crashes crashes;

    public CrashHost() {
        this.crashes = Crashes.getInstance();
    }
}
