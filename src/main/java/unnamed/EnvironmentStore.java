/*
 * A thin wrapper over DevOptionsPreferences. Every getter and setter passes straight to the
 * preferences, so all wrappers over the same preferences see each other's changes.
 */
package unnamed;

import android.content.Context;

/**
 * The environment settings of the developer options, seen from the settings screen and the
 * tracking code; the values live in DevOptionsPreferences.
 */
public final class EnvironmentStore {
    public final DevOptionsPreferences preferences;

    public EnvironmentStore(DevOptionsPreferences preferences) {
        this.preferences = preferences;
    }

    public static EnvironmentStore getInstance() {
        // Builds a new wrapper on each call; state is shared only through the preferences it
        // wraps.
        return new EnvironmentStore(DevOptionsPreferences.getInstance());
    }

    public static EnvironmentStore initialize(Context context) {
        // Runs DevOptionsPreferences.initialize with the context and wraps what it returns.
        return new EnvironmentStore(DevOptionsPreferences.initialize(context));
    }

    public static String[] getSoapEndpoints() {
        return DevOptionsPreferences.getSoapEndpoints();
    }

    /**
     * The name of the chosen SOAP endpoint, one of getSoapEndpoints().
     */
    public String getPredefinedUrlName() {
        return preferences.getSoapEndpoint();
    }

    public void setSoapEndpoint(String endpoint) {
        preferences.setSoapEndpoint(endpoint);
    }

    public String getAdjustEnvironment() {
        return preferences.getAdjustEnvironment();
    }

    public boolean isTrackingEnabled() {
        return preferences.isTrackingEnabled();
    }
}
