/*
 * Keeps one process-wide AppTracker, created lazily under the class lock, and a private
 * preferences file that stores a random UUID client id on the first getTracker call. Every tracker
 * map built afterwards carries that same id beside the caller's tracking id. onForeground and
 * onBackground record the app's state; the nested builders only pass their seven collaborators up
 * to AppTracker2.Builder.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app-wide analytics session: one client id per installation, kept in preferences, that the
 * trackers handed out report as "&cid", and the foreground state with its dispatch period. The
 * page-view trackers themselves come from the builders below.
 */
public class AppTracker {

    public static AppTracker instance;

    public final SharedPreferences preferences;
    public boolean foreground;
    public int dispatchPeriodSeconds;
    public long foregroundSince;

    public AppTracker(Context context) {
        // The application context is used so the preferences object does not keep a caller's
        // activity alive.
        this.preferences = context.getApplicationContext().getSharedPreferences("app_tracker", Context.MODE_PRIVATE);
    }

    public static synchronized AppTracker getInstance(Context context) {
        // Later calls ignore their context and return the first instance.
        if (instance == null) {
            instance = new AppTracker(context);
        }
        return instance;
    }

    /**
     * The fields of the tracker for this tracking id: "&tid" and the installation's client id
     * "&cid", created on first use.
     */
    public synchronized Map<String, String> getTracker(String trackingId) {
        String clientId = preferences.getString("client_id", null);
        // The id is made once per installation; apply writes asynchronously, and because the
        // method is synchronized two threads cannot create two different ids.
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            preferences.edit().putString("client_id", clientId).apply();
        }
        // A new map per call, so a caller may change its copy without touching others.
        Map<String, String> tracker = new HashMap<>();
        tracker.put("&tid", trackingId);
        tracker.put("&cid", clientId);
        return tracker;
    }

    public synchronized void onForeground(int dispatchPeriodSeconds) {
        this.foreground = true;
        this.dispatchPeriodSeconds = dispatchPeriodSeconds;
        // Wall-clock time of the latest move to the foreground; onBackground leaves this and the
        // dispatch period unchanged.
        this.foregroundSince = System.currentTimeMillis();
    }

    public synchronized void onBackground() {
        this.foreground = false;
    }

    public static class AppTrackerBuilder extends AppTracker2.Builder {

        public AppTrackerBuilder(Context context, AppStoreInfo loginSession, MyHrsAccountManager dataProvider,
                                 BookingDataSource loyaltyEncoder, RequestDecorator credentialsProvider,
                                 CorporateProfileManager productConfig, GtmWarningReporter errorReporter) {
            super(context, loginSession, dataProvider, loyaltyEncoder, credentialsProvider, productConfig, errorReporter);
        }
    }

    /**
     * Adds nothing to AppTrackerBuilder; the same seven arguments pass straight up the chain.
     */
    public static class Builder extends AppTrackerBuilder {

        public Builder(Context context, AppStoreInfo loginSession, MyHrsAccountManager dataProvider,
                       BookingDataSource loyaltyEncoder, RequestDecorator credentialsProvider,
                       CorporateProfileManager productConfig, GtmWarningReporter errorReporter) {
            super(context, loginSession, dataProvider, loyaltyEncoder, credentialsProvider, productConfig, errorReporter);
        }
    }
}
