/*
 * Logs uncaught exceptions at error level under a fixed tag that must not be null, and does
 * nothing else with the throwable. The method is synchronized, so concurrent crashes on different
 * threads log one at a time.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class TaggedUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final SettingsProvider settingsProvider;
    public final String tag;

    public TaggedUncaughtExceptionHandler(SettingsProvider settingsProvider, String tag) {
        this.settingsProvider = settingsProvider;
        Preconditions.checkNotNull(tag);
        this.tag = tag;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.settingsProvider.getMonitor().error().log(this.tag, th);
    }
}
