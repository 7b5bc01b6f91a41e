/*
 * Dependency-injection factory for CorporateProfileController that holds one provider per
 * constructor argument. Each get() asks the three providers for values in constructor-argument
 * order and passes them to newInstance, which only invokes the constructor, so every call builds a
 * new controller. create is a static shortcut for the constructor, and newInstance lets callers
 * that already hold the dependencies build a controller without providers.
 */
package unnamed;

public final class CorporateProfileControllerFactory implements Factory<CorporateProfileController> {
  public final Provider4<CorporateProfileManager> profileManagerProvider;
  public final Provider4<AppPreferences> preferencesProvider;
  public final Provider4<CorporateProfileStorage> storageProvider;

  public CorporateProfileControllerFactory(
      Provider4<CorporateProfileManager> profileManagerProvider,
      Provider4<AppPreferences> preferencesProvider,
      Provider4<CorporateProfileStorage> storageProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public CorporateProfileController get() {
    // Whether two controllers share a dependency depends only on what each provider returns; this
    // factory adds no caching of its own.
    return newInstance(profileManagerProvider.get(), preferencesProvider.get(), storageProvider.get());
  }

  public static CorporateProfileControllerFactory create(
      Provider4<CorporateProfileManager> profileManagerProvider,
      Provider4<AppPreferences> preferencesProvider,
      Provider4<CorporateProfileStorage> storageProvider) {
    return new CorporateProfileControllerFactory(profileManagerProvider, preferencesProvider, storageProvider);
  }

  /** Proxies {@link CorporateProfileController#CorporateProfileController} */
  public static CorporateProfileController newInstance(
          CorporateProfileManager profileManager,
          AppPreferences preferences,
          CorporateProfileStorage storage) {
    return new CorporateProfileController(profileManager, preferences, storage);
  }
}
