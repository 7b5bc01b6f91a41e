/*
 * Extends the shared preferences singleton with one more stored value, the time zone hint state,
 * and guards the single shared instance field of AppPreferences with a lock on
 * AppPreferences.class. getInstance(Context) must run before requireInstance or the no-argument
 * getInstance, which throw otherwise. The hint state is read after the parent's values load and
 * put into the editor before the parent saves.
 */
package unnamed;

import android.content.Context;

/**
 * The app's settings under the name most of its screens use: the AppPreferences singleton,
 * which this class's accessors make an AppSettings.
 */
public class AppSettings extends AppPreferences {

    /**
     * The state of the hotel list's time zone hint; 6 once the user closed it.
     */
    public int timezoneHintState;

    /**
     * The settings loaded from the context's preferences on first use, as AppPreferences does.
     */
    public static AppSettings getInstance(Context context) {
        synchronized (AppPreferences.class) {
            // A plain parent instance already in the shared field is replaced as well, so the
            // first call here always yields an AppSettings; setup runs locale provider,
            // preferences, then client config, and only then is the instance published.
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

    /**
     * A user with a stored corporate id travels on business.
     */
    public boolean isBusinessTraveller() {
        return hasCorporateId();
    }

    @Override
    public void loadPreferences() {
        super.loadPreferences();
        // Without loaded preferences the hint keeps its default of 0.
        if (preferences != null) {
            timezoneHintState = preferences.getInt("timezoneHintState", 0);
        }
    }

    @Override
    public void savePreferences() {
        if (editor != null) {
            // Goes into the editor before the parent's save runs; with no editor the value is not
            // written.
            editor.putInt("timezoneHintState", timezoneHintState);
        }
        super.savePreferences();
    }
}
