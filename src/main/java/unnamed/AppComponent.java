/*
 * Supplies a context, a clock, settings and two helper objects to components such as delayed
 * tasks.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public interface AppComponent {

    Context getContext();
    Clock getClock();
    LogFormatter getTaskExecutor();
    MainThreadChecker getDelegateManager();
    SettingsProvider getSettings();
}
