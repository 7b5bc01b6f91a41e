/*
 * Adds attributes to Firebase performance traces and stops them when certain tracking events
 * arrive, and turns Firebase performance collection on or off when the tracking state changes.
 * Traces are looked up by name in a shared trace registry; attribute values come from global
 * tracking parameters, stored search preferences and the analytics bundle builder. The intent
 * event, page-view and activity lifecycle hooks have empty bodies. The constructor registers the
 * instance as a listener on the tracking state it is given, which is how onStateChanged gets
 * called.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.perf.metrics.Trace;
import com.garnolor.android.common.tracking.TrackingConstants;

import java.util.List;

public final class FirebasePerformanceTracker extends TrackingListener {
    /**
     * Switched on or off in onStateChanged.
     */
    public final FirebasePerformance performance;
    public final AnalyticsBundleBuilder gtmHelper;
    /**
     * Source of named traces; each handled event fetches traces here and hands them back through
     * stopTrace under the same name.
     */
    public final TraceRegistry traceManager;
    public final TrackingPreferences preferences;

    public FirebasePerformanceTracker(
            ObservableState trackingStateWrapper,
            TraceRegistry firebaseTraceManager,
            FirebasePerformance firebasePerformance,
            TrackingPreferences trackingPreferences,
            AnalyticsBundleBuilder gtmTrackingHelper) {
        super("FirebasePerformanceTrackingService", trackingStateWrapper);
        // Each dependency is checked for null before any field is stored.
        Preconditions2.checkNotNullParameter(trackingStateWrapper, "trackingStateWrapper");
        Preconditions2.checkNotNullParameter(firebaseTraceManager, "firebaseTraceManager");
        Preconditions2.checkNotNullParameter(firebasePerformance, "firebasePerformance");
        Preconditions2.checkNotNullParameter(trackingPreferences, "trackingPreferences");
        Preconditions2.checkNotNullParameter(gtmTrackingHelper, "gtmTrackingHelper");
        this.traceManager = firebaseTraceManager;
        this.performance = firebasePerformance;
        this.preferences = trackingPreferences;
        this.gtmHelper = gtmTrackingHelper;
        // Registering last means any call to onStateChanged finds the performance field already
        // assigned.
        trackingStateWrapper.addListener(this);
    }

    @Override
    public void trackEvent(TrackingConstants.Event eventCategory, Intent intent) {}

    @Override
    public void trackEventBundle(TrackingConstants.Event eventCategory, Bundle bundle) {
        // A null category is ignored; categories other than the three handled cases reach the
        // default branch and do nothing.
        if (eventCategory != null) {
            Trace searchTrace;
            Trace filterTrace;
            switch (eventCategory) {
                // Search results end both the hotel list search and the hotel list filter traces,
                // each tagged with the same four attributes: search term, destination, result
                // count and search type.
                case VIEW_SEARCH_RESULTS: {
                    searchTrace = traceManager.getTrace("hotelListSearch");
                    if (searchTrace != null) {
                        searchTrace.putAttribute("search_term", preferences.getSearchTerm());
                    }
                    if (searchTrace != null) {
                        // Destination joins the destination city and country code parameters
                        // through the bundle builder.
                        searchTrace.putAttribute("destination",
                                gtmHelper.joinLocation(
                                        TrackingParams.get("hotelListDestinationCity"),
                                        TrackingParams.get("hotelListDestinationCountryCode")));
                    }
                    if (searchTrace != null) {
                        // The count is read from the bundle, where getInt gives 0 for a missing
                        // key; a null bundle makes the attribute the text "null", because
                        // String.valueOf receives a null Integer.
                        searchTrace.putAttribute("searchNumberOfResults",
                                String.valueOf(bundle != null ? Integer.valueOf(bundle.getInt("searchResultCount")) : null));
                    }
                    if (searchTrace != null) {
                        searchTrace.putAttribute("searchType", gtmHelper.getSearchTypeCode(preferences.getAutoCompleteSuggestionCategory()));
                    }
                    // The filter trace is fetched on its own, so it is tagged and stopped even
                    // when the search trace is absent.
                    filterTrace = traceManager.getTrace("hotelListFilter");
                    if (filterTrace != null) {
                        filterTrace.putAttribute("search_term", preferences.getSearchTerm());
                    }
                    if (filterTrace != null) {
                        filterTrace.putAttribute("destination",
                                gtmHelper.joinLocation(
                                        TrackingParams.get("hotelListDestinationCity"),
                                        TrackingParams.get("hotelListDestinationCountryCode")));
                    }
                    if (filterTrace != null) {
                        filterTrace.putAttribute("searchNumberOfResults",
                                String.valueOf(bundle != null ? Integer.valueOf(bundle.getInt("searchResultCount")) : null));
                    }
                    if (filterTrace != null) {
                        filterTrace.putAttribute("searchType", gtmHelper.getSearchTypeCode(preferences.getAutoCompleteSuggestionCategory()));
                    }
                    // Both traces are stopped through the registry by name only after all
                    // attributes are set; a trace that was not found is passed on as null.
                    traceManager.stopTrace("hotelListSearch", searchTrace);
                    traceManager.stopTrace("hotelListFilter", filterTrace);
                    return;
                }
                // Opening a hotel's details ends the details trace, tagged with hotel id,
                // destination, hotel name, search term and search type.
                case VIEW_ITEM: {
                    searchTrace = traceManager.getTrace("hotelDetailsLoaded");
                    if (searchTrace != null) {
                        searchTrace.putAttribute("item_id", TrackingParams.get("hotelId"));
                    }
                    if (searchTrace != null) {
                        searchTrace.putAttribute("destination",
                                gtmHelper.joinLocation(
                                        TrackingParams.get("hotelListDestinationCity"),
                                        TrackingParams.get("hotelListDestinationCountryCode")));
                    }
                    if (searchTrace != null) {
                        searchTrace.putAttribute("item_name", TrackingParams.get("hotel_name"));
                    }
                    if (searchTrace != null) {
                        searchTrace.putAttribute("search_term", preferences.getSearchTerm());
                    }
                    if (searchTrace != null) {
                        searchTrace.putAttribute("searchType", gtmHelper.getSearchTypeCode(preferences.getAutoCompleteSuggestionCategory()));
                    }
                    traceManager.stopTrace("hotelDetailsLoaded", searchTrace);
                    return;
                }
                // A successful booking ends the confirmation trace, tagged with hotel name,
                // destination, the screen name as item list, search type and the reservation
                // process number as transaction id.
                case BOOKING_SUCCEED: {
                    searchTrace = traceManager.getTrace("bookingConfirmationLoaded");
                    if (searchTrace != null) {
                        searchTrace.putAttribute("item_name", TrackingParams.get("hotel_name"));
                    }
                    if (searchTrace != null) {
                        searchTrace.putAttribute("destination",
                                gtmHelper.joinLocation(
                                        TrackingParams.get("hotelListDestinationCity"),
                                        TrackingParams.get("hotelListDestinationCountryCode")));
                    }
                    if (searchTrace != null) {
                        searchTrace.putAttribute("item_list", gtmHelper.getScreenName());
                    }
                    if (searchTrace != null) {
                        searchTrace.putAttribute("searchType", gtmHelper.getSearchTypeCode(preferences.getAutoCompleteSuggestionCategory()));
                    }
                    if (searchTrace != null) {
                        searchTrace.putAttribute("transaction_id", TrackingParams.get("reservationProcessNumber"));
                    }
                    traceManager.stopTrace("bookingConfirmationLoaded", searchTrace);
                    return;
                }
                default: return;
            }
        }
    }

    @Override
    public void trackAction(String screenCategory, Activity activity, String actionName, Bundle extraParams) {
        // Only checks that extra parameters are given; actions add nothing to any trace.
        Preconditions2.checkNotNullParameter(extraParams, "extraParams");
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onStart(Activity activity) {}
    @Override
    public void onResume(Activity activity) {}
    @Override
    public void onPause(Activity activity) {}
    @Override
    public void onStop(Activity activity) {}
    @Override
    public void onDestroy(Activity activity) {}
    @Override
    public List<Integer> getExcludedIds() {
        // Excluded ids come straight from DefaultValues.
        return DefaultValues.getDefaults();
    }

    @Override
    public void trackPageView(TrackingConstants.PageViewEvent eventCategory, Bundle bundle) {}

    @Override
    public void onStateChanged(int trackingState) {
        // Collection is on only when this listener should track and the tracing flag is set; if
        // either is false, it is switched off.
        performance.setEnabled(shouldTrack() && AppFlags.tracingEnabled);
    }
}
