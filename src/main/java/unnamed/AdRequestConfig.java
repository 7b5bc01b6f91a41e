/*
 * Holds the Context a request is built with; forContext picks which context that is.
 */
package unnamed;

import android.content.Context;

/**
 * What an ad request is made with: the app's context.
 */
public final class AdRequestConfig {
    public final Context context;

    public AdRequestConfig(Context context) {
        this.context = context;
    }

    public static AdRequestConfig forContext(Context context) {
        // Uses the application context when there is one, so no Activity is kept by the config;
        // otherwise it keeps the given context.
        return new AdRequestConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
