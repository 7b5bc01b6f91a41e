package unnamed;

import com.garnolor.android.common.usersurvey.PollFragment;

/**
 * Static setters that store each dependency into its field of PollFragment.
 */
public final class PollFragmentInjector {
    public static void injectLanguageChecker(PollFragment instance, LanguageChecker value) {
        instance.surveyConfig = value;
    }
}
