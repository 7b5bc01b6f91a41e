package unnamed;

/**
 * Injects the dependencies of {@link UserFeedbackBottomSheetFragment}.
 */
public final class FieldInjector implements InstanceInjector<UserFeedbackBottomSheetFragment> {
  /**
   * Each method assigns one dependency straight into the fragment's field, with no null check.
   */
  public static void injectTracker(UserFeedbackBottomSheetFragment instance, BookingTrackingHelper field) {
    instance.tracker = field;
  }

  public static void injectSurveyConfig(UserFeedbackBottomSheetFragment instance, FeatureFlags3 field) {
    instance.surveyConfig = field;
  }

  public static void injectPlayStoreConfig(UserFeedbackBottomSheetFragment instance, AppStoreInfo field) {
    instance.playStoreConfig = field;
  }

  public static void injectEmailBuilder(UserFeedbackBottomSheetFragment instance, EmailIntentFactory field) {
    instance.emailBuilder = field;
  }
}
