/*
 * Static setters that each write one dependency straight into a DealsFragment field. Nothing here
 * checks the values or orders the calls, so each field keeps its previous value until its own
 * setter runs.
 */
package unnamed;

public final class DealsFragmentMembersInjector implements MembersInjector<DealsFragment> {


    public static void injectDealsNavigator(DealsFragment instance, DialogHelper dealsNavigator) {
        instance.dealsNavigator = dealsNavigator;
    }

    public static void injectAnalyticsHelper(DealsFragment instance, DealSearch analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectSearchSession(DealsFragment instance, TrackingPreferences searchSession) {
        instance.searchSession = searchSession;
    }

    public static void injectTracker(DealsFragment instance, TrackingManager tracker) {
        instance.tracker = tracker;
    }
}
