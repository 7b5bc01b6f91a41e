/*
 * Static field injectors for LocationSuggestionsFragment. Each method writes its argument straight
 * into one fragment field: a CorporateProfileManager into locationManager, a
 * DestinationTextFormatter into preferences, an AutoCompletionRepository into searchHistory and a
 * DestinationHistory into historyProvider.
 */
package unnamed;

public final class ContinuationMembersInjector implements InstanceInjector<LocationSuggestionsFragment> {

    public static void injectLocationManager(LocationSuggestionsFragment locationSuggestionsFragment, CorporateProfileManager corporateProfileManager) {
        locationSuggestionsFragment.locationManager = corporateProfileManager;
    }

    public static void injectPreferences(LocationSuggestionsFragment locationSuggestionsFragment, DestinationTextFormatter destinationTextFormatter) {
        locationSuggestionsFragment.preferences = destinationTextFormatter;
    }

    public static void injectSearchHistory(LocationSuggestionsFragment locationSuggestionsFragment, AutoCompletionRepository autoCompletionRepository) {
        locationSuggestionsFragment.searchHistory = autoCompletionRepository;
    }

    public static void injectHistoryProvider(LocationSuggestionsFragment locationSuggestionsFragment, DestinationHistory destinationHistory) {
        locationSuggestionsFragment.historyProvider = destinationHistory;
    }
}
