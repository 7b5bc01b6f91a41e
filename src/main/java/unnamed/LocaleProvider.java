/*
 * Reads the locale from the context's resource configuration, choosing the API by platform level.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The locale the app runs in: the first locale of the context's configuration.
 */
public class LocaleProvider {
    public final Context context;

    public LocaleProvider(Context context) {
        this.context = context;
    }

    public Locale getLocale() {
        // From API 24 the configuration holds a locale list, and index 0 is the top preference;
        // older levels have only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    public Locale get() {
        return getLocale();
    }
}
