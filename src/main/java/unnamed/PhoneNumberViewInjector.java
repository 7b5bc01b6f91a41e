package unnamed;

import com.garnolor.android.common.widget.PhoneNumberView;

/**
 * Static setters that store each dependency into its field of PhoneNumberView.
 */
public final class PhoneNumberViewInjector {
    public static void injectLocaleMatcher(PhoneNumberView instance, LocaleCountryMatcher value) {
        instance.countryDetector = value;
    }

    public static void injectCountryHelper(PhoneNumberView instance, CountryCodeHelper value) {
        instance.phoneParser = value;
    }
}
