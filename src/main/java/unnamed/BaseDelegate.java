/*
 * Implements AppComponent by forwarding every getter to the host given at construction, so a
 * delegate returns exactly the context, clock, executor, manager and settings of its host.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/**
 * Hands each shared dependency on to the component it was made for.
 */
public class BaseDelegate implements AppComponent {
    public final AppComponent host;

    public BaseDelegate(AppComponent host) {
        // A null host fails here at construction rather than on the first forwarded call.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(host);
        this.host = host;
    }

    @Override
    public Context getContext() {
        return host.getContext();
    }

    @Override
    public Clock getClock() {
        return host.getClock();
    }

    @Override
    public LogFormatter getTaskExecutor() {
        return host.getTaskExecutor();
    }

    @Override
    public MainThreadChecker getDelegateManager() {
        return host.getDelegateManager();
    }

    @Override
    public SettingsProvider getSettings() {
        return host.getSettings();
    }
}
