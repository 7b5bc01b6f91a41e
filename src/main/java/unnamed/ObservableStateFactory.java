/*
 * Dependency factory: get() asks the provider for AppPreferences on every call and passes them to
 * newInstance, so each call returns a new ObservableState. create and newInstance offer the same
 * construction statically.
 */
package unnamed;

/**
 * Builds the tracking consent state over the app preferences on each get().
 */
public final class ObservableStateFactory implements Factory<ObservableState> {
    public final Provider<AppPreferences> appPreferencesProvider;

    public ObservableStateFactory(Provider<AppPreferences> appPreferencesProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static ObservableStateFactory create(Provider<AppPreferences> appPreferencesProvider) {
        return new ObservableStateFactory(appPreferencesProvider);
    }

    public static ObservableState newInstance(AppPreferences appPreferences) {
        return new ObservableState(appPreferences);
    }

    @Override
    public ObservableState get() {
        return newInstance(appPreferencesProvider.get());
    }
}
