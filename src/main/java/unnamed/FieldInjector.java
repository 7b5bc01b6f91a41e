/*
 * Static setters that write each supplied dependency directly into the matching field of a
 * UserFeedbackBottomSheetFragment, with no checks, so a null argument is stored as is.
 */
package unnamed;

/**
 * Injects the dependencies of {@link UserFeedbackBottomSheetFragment}.
 */
public final class FieldInjector implements InstanceInjector<UserFeedbackBottomSheetFragment> {
  public static void injectTracker(UserFeedbackBottomSheetFragment instance, BookingTrackingHelper field) {
    instance.trackingHelper = field;
  }

  /**
   * The survey config is stored in the featureFlags field.
   */
  public static void injectSurveyConfig(UserFeedbackBottomSheetFragment instance, FeatureFlags3 field) {
    instance.featureFlags = field;
  }

  public static void injectPlayStoreConfig(UserFeedbackBottomSheetFragment instance, AppStoreInfo field) {
    instance.appStoreInfo = field;
  }

  public static void injectEmailBuilder(UserFeedbackBottomSheetFragment instance, EmailIntentFactory field) {
    instance.emailIntentFactory = field;
  }
}
