/*
 * Factory that builds a DebugInfoReport from five providers. get() calls each provider in order
 * (context, CorporateProfileManager, AccountSession, LocaleProvider, AppPreferences) and creates a
 * new report on every call; nothing is cached here. The static provideInstance builds one directly
 * from ready values, and create is the same as calling the constructor.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory3 implements W_b<DebugInfoReport> {
    public final Provider4<Context> contextProvider;
    public final Provider4<CorporateProfileManager> settingsProvider;
    public final Provider4<AccountSession> accountProvider;
    public final Provider4<LocaleProvider> trackerProvider;
    public final Provider4<AppPreferences> prefsProvider;

    public ServiceFactory3(Provider4<Context> contextProvider, Provider4<CorporateProfileManager> settingsProvider, Provider4<AccountSession> accountProvider, Provider4<LocaleProvider> trackerProvider, Provider4<AppPreferences> prefsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.trackerProvider = trackerProvider;
        this.prefsProvider = prefsProvider;
    }

    public static ServiceFactory3 create(Provider4<Context> contextProvider, Provider4<CorporateProfileManager> settingsProvider, Provider4<AccountSession> accountProvider, Provider4<LocaleProvider> trackerProvider, Provider4<AppPreferences> prefsProvider) {
        return new ServiceFactory3(contextProvider, settingsProvider, accountProvider, trackerProvider, prefsProvider);
    }

    public static DebugInfoReport provideInstance(Context context, CorporateProfileManager settings, AccountSession account, LocaleProvider tracker, AppPreferences prefs) {
        return new DebugInfoReport(context, settings, account, tracker, prefs);
    }

    @Override
    public DebugInfoReport get() {
        return provideInstance(contextProvider.get(), settingsProvider.get(), accountProvider.get(), trackerProvider.get(), prefsProvider.get());
    }
}
