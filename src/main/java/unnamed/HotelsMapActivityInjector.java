/*
 * Static setters that each assign one injected dependency to the matching field of a
 * HotelsMapActivityV2. The dependencies are feature flags, a current-location factory, a search
 * tracker, a tracking manager and preferences, a map helper and a currency converter. Each method
 * writes only its own field, so no setter depends on another, and the caller chooses the order.
 */
package unnamed;

import com.garnolor.android.map.HotelsMapActivityV2;

public final class HotelsMapActivityInjector implements M_b<HotelsMapActivityV2> {

    public static void injectFeatureFlags(HotelsMapActivityV2 activity, FeatureFlags3 featureFlags3) {
        activity.featureFlags = featureFlags3;
    }

    public static void injectCurrentLocationFactory(HotelsMapActivityV2 activity,
                                        SearchParameterStore.CurrentLocationFactory currentLocationFactory) {
        activity.currentLocationFactory = currentLocationFactory;
    }

    public static void injectSearchTracker(HotelsMapActivityV2 activity, SearchTracker searchTracker) {
        activity.searchTracker = searchTracker;
    }

    public static void injectTrackingManager(HotelsMapActivityV2 activity, TrackingManager trackingManager) {
        activity.trackingManager = trackingManager;
    }

    public static void injectTrackingPreferences(HotelsMapActivityV2 activity,
                                 TrackingPreferences trackingPreferences) {
        activity.trackingPreferences = trackingPreferences;
    }

    public static void injectMapHelper(HotelsMapActivityV2 activity, HotelsMapHelper mapHelper) {
        activity.mapHelper = mapHelper;
    }

    public static void injectCurrencyConverter(HotelsMapActivityV2 activity,
                                 CurrencyConverter2 currencyConverter) {
        activity.currencyConverter = currencyConverter;
    }

}
