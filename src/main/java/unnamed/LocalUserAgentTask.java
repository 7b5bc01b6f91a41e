/*
 * A Callable that returns the platform's default web view user agent for the held context; the
 * cache it is given is stored but never read here.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

/**
 * Reads the default user agent of this app's web views.
 */
public final class LocalUserAgentTask implements Callable<String> {
    public final UserAgentCache cache;
    public final Context context;

    public LocalUserAgentTask(UserAgentCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public final String call() {
        return WebSettings.getDefaultUserAgent(context);
    }
}
