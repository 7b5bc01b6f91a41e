package unnamed;

import android.content.Context;

/**
 * The app's settings under the name most of its screens use: the AppPreferences singleton,
 * which this class's accessors make an AppSettings.
 */
public class AppSettings extends AppPreferences {

    /**
     * The settings loaded from the context's preferences on first use, as AppPreferences does.
     */
    public static AppSettings getInstance(Context context) {
        synchronized (AppPreferences.class) {
            if (!(AppPreferences.instance instanceof AppSettings)) {
                AppSettings settings = new AppSettings();
                settings.localeProvider = new LocaleProvider(context);
                settings.initPreferences(context);
                settings.loadClientConfig(context);
                AppPreferences.instance = settings;
            }
            return (AppSettings) AppPreferences.instance;
        }
    }

    /**
     * The settings already loaded by getInstance(Context).
     */
    public static AppSettings requireInstance() {
        synchronized (AppPreferences.class) {
            if (!(AppPreferences.instance instanceof AppSettings)) {
                throw new IllegalStateException("Call getInstance with parameter first");
            }
            return (AppSettings) AppPreferences.instance;
        }
    }

    public static AppSettings getInstance() {
        return requireInstance();
    }
}
