/*
 * Static setters that place each injected dependency directly into a field of a DeepLinkActivity,
 * one method per field, with no null checks. The field written is the one in each body, which does
 * not always match the parameter name: injectSettings fills logger, and injectNavigator fills
 * errorReporter.
 */
package unnamed;

import com.garnolor.android.deeplink.DeepLinkActivity;

public final class DeepLinkActivityInjector implements MembersInjector<DeepLinkActivity> {
  public static void injectTrackerProvider(DeepLinkActivity instance,
      AppTracker2.Builder trackerProvider) {
    instance.tracker = trackerProvider;
  }

  public static void injectSettings(DeepLinkActivity instance, DebugInfoReport settings) {
    instance.logger = settings;
  }

  public static void injectAccount(DeepLinkActivity instance, TrackingPreferences account) {
    instance.sessionHelper = account;
  }

  public static void injectPreferences(DeepLinkActivity instance, TrackingManager preferences) {
    instance.eventTracker = preferences;
  }

  public static void injectNavigator(DeepLinkActivity instance, GtmWarningReporter navigator) {
    instance.errorReporter = navigator;
  }

  public static void injectConfig(DeepLinkActivity instance, PreferencesHelper config) {
    instance.preferencesHelper = config;
  }

  public static void injectDeepLinkHandler(DeepLinkActivity instance,
      CognitoHelper deepLinkHandler) {
    instance.cognitoHandler = deepLinkHandler;
  }
}
