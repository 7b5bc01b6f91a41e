/*
 * Holds the app's developer options as one process-wide instance read from the default
 * SharedPreferences. initialize(Context) must run first: it creates the instance once, and
 * getInstance throws IllegalStateException until then. The constructor copies every stored option
 * into a field through loadPreferences, so getters return that snapshot rather than live
 * preference values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "internal developer class", value = {"MS_EXPOSE_REP"})
public final class DevOptionsPreferences {
    private static final String DEV_OPTION_ADJUST_ENVIRONMENT = "dev_option_adjust_environment";
    private static final String DEV_OPTION_CI_MAIN_CUSTOMER_KEY_AFTER_LOGIN = "dev_option_ci_main_customer_key_after_login";
    private static final String DEV_OPTION_FIREBASE_DB_ENDPOINT = "dev_option_firebase_db_endpoint";
    private static final String DEV_OPTION_LEAK_CANARY_ENABLED = "dev_option_leak_canary_enabled";
    private static final String DEV_OPTION_MATCHMAKER_ENDPOINT = "dev_option_match_maker_endpoint";
    private static final String DEV_OPTION_OMNITURE_TRACKING = "dev_option_omniture_tracking";
    private static final String DEV_OPTION_SHOW_RECOMMENDATION_INDEX = "dev_option_show_recommendation_index";
    private static final String DEV_OPTION_SKIP_COOKIE_BANNER_DISPLAY = "dev_option_skip_cookie_banner_display";
    private static final String DEV_OPTION_SKIP_ONBOARDING_DISPLAY = "dev_option_skip_onboarding_display";
    private static final String DEV_OPTION_SOAP_CUSTOM_ENDPOINT = "dev_option_soap_custom_endpoint";
    private static final String DEV_OPTION_SOAP_ENDPOINT = "dev_option_soap_endpoint";
    private static final String DEV_OPTION_TRACKING_ENABLED = "dev_option_tracking";
    private static final String DEV_OPTION_UPDATE_AND_MOVEMENT_URLS = "dev_option_update_and_movement_urls";
    private static final String DEV_OPTION_USE_MODULE_LOCAL_DEPENDENCIES = "dev_option_use_module_local_dependencies";
    // The first entry of each list below is the value its preference falls back to when unset.
    public static final String[] MATCH_MAKER_ENDPOINTS = {"PROD", "IUT"};
    public static final String[] SOAP_ENDPOINTS = {"PROD-PCI", "IUT-PCI", "PROD-Chunk 31", "DET-2", "DET-1", "CUSTOM"};
    public static final String[] UPDATE_URLS = {"PROD", "Google Drive"};
    // Null until initialize runs; initialize only assigns it while it is still null.
    public static DevOptionsPreferences instance;
    public String adjustEnvironment;
    public String ciMainCustomerKeyAfterLogin;
    public String firebaseDbEndpoint;
    public boolean leakCanaryEnabled;
    public String matchMakerEndpoint;
    public String omnitureTracking;
    // Default SharedPreferences of the Context passed to the first initialize call.
    public SharedPreferences preferences;
    public boolean showRecommendationIndex;
    public boolean skipCookieBannerDisplay;
    public boolean skipOnboardingDisplay;
    public String soapCustomEndpoint;
    public String soapEndpoint;
    public boolean trackingEnabled;
    public String updateAndMovementUrls;
    public boolean useModuleLocalDependencies;

    // Both the method and the inner block lock DevOptionsPreferences.class, the same monitor
    // initialize uses, so a caller waits for a running initialize to finish.
    public static synchronized DevOptionsPreferences getInstance() {
        DevOptionsPreferences devOptionsPreferences;
        synchronized (DevOptionsPreferences.class) {
            if (instance == null) {
                throw new IllegalStateException("Init DevOptionsPreferences with Context first");
            }
            devOptionsPreferences = instance;
        }
        return devOptionsPreferences;
    }

    // Returns the shared array itself, so a write to it also changes the soapEndpoint default that
    // loadPreferences falls back to.
    public static String[] getSoapEndpoints() {
        return SOAP_ENDPOINTS;
    }

    // Later calls ignore their Context and return the existing instance; the long toast (1 is
    // Toast.LENGTH_LONG) appears only on the first call and only when AppConfig.showEndpointToast
    // is set.
    public static synchronized DevOptionsPreferences initialize(Context context) {
        DevOptionsPreferences devOptionsPreferences;
        synchronized (DevOptionsPreferences.class) {
            if (instance == null) {
                instance = new DevOptionsPreferences(context);
                if (AppConfig.showEndpointToast) {
                    Toast.makeText(context, "SOAP Endpoint: " + instance.soapEndpoint, 1).show();
                }
            }
            devOptionsPreferences = instance;
        }
        return devOptionsPreferences;
    }

    public DevOptionsPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        loadPreferences();
    }

    // Rereads all options, overwriting every field including a soapEndpoint changed through
    // setSoapEndpoint. Defaults: tracking on, omnitureTracking "debug", adjustEnvironment
    // "sandbox", the first entry of each endpoint list, both skip flags from
    // AppConfig.skipIntroScreens, the other flags off.
    public final void loadPreferences() {
        this.trackingEnabled = this.preferences.getBoolean(DEV_OPTION_TRACKING_ENABLED, true);
        this.omnitureTracking = this.preferences.getString(DEV_OPTION_OMNITURE_TRACKING, "debug");
        this.adjustEnvironment = this.preferences.getString(DEV_OPTION_ADJUST_ENVIRONMENT, "sandbox");
        this.firebaseDbEndpoint = this.preferences.getString(DEV_OPTION_FIREBASE_DB_ENDPOINT, "https://firebase-staging.example/");
        this.soapEndpoint = this.preferences.getString(DEV_OPTION_SOAP_ENDPOINT, SOAP_ENDPOINTS[0]);
        this.soapCustomEndpoint = this.preferences.getString(DEV_OPTION_SOAP_CUSTOM_ENDPOINT, "");
        this.matchMakerEndpoint = this.preferences.getString(DEV_OPTION_MATCHMAKER_ENDPOINT, MATCH_MAKER_ENDPOINTS[0]);
        this.updateAndMovementUrls = this.preferences.getString(DEV_OPTION_UPDATE_AND_MOVEMENT_URLS, UPDATE_URLS[0]);
        // Both skip flags share the AppConfig.skipIntroScreens default but are stored under
        // separate keys, so each can be overridden alone.
        this.skipCookieBannerDisplay = this.preferences.getBoolean(DEV_OPTION_SKIP_COOKIE_BANNER_DISPLAY, AppConfig.skipIntroScreens);
        this.skipOnboardingDisplay = this.preferences.getBoolean(DEV_OPTION_SKIP_ONBOARDING_DISPLAY, AppConfig.skipIntroScreens);
        this.useModuleLocalDependencies = this.preferences.getBoolean(DEV_OPTION_USE_MODULE_LOCAL_DEPENDENCIES, false);
        this.leakCanaryEnabled = this.preferences.getBoolean(DEV_OPTION_LEAK_CANARY_ENABLED, false);
        this.showRecommendationIndex = this.preferences.getBoolean(DEV_OPTION_SHOW_RECOMMENDATION_INDEX, false);
        // Null when unset, unlike the other string options, which all have non-null defaults.
        this.ciMainCustomerKeyAfterLogin = this.preferences.getString(DEV_OPTION_CI_MAIN_CUSTOMER_KEY_AFTER_LOGIN, null);
    }

    public String getAdjustEnvironment() {
        return this.adjustEnvironment;
    }

    public String getSoapCustomEndpoint() {
        return this.soapCustomEndpoint;
    }

    public String getOmnitureTracking() {
        return this.omnitureTracking;
    }

    // Same field as getDevOptionSoapEndpoint.
    public String getSoapEndpoint() {
        return this.soapEndpoint;
    }

    /**
     * The chosen SOAP endpoint by name (one of SOAP_ENDPOINTS); with CUSTOM the URL is
     * getSoapCustomEndpoint().
     */
    public String getDevOptionSoapEndpoint() {
        return this.soapEndpoint;
    }

    // Changes only the in-memory value; nothing is written to preferences, and a later
    // loadPreferences restores the stored one.
    public void setSoapEndpoint(String str) {
        this.soapEndpoint = str;
    }

    public String getUpdateAndMovementUrls() {
        return this.updateAndMovementUrls;
    }

    public String getFirebaseDbEndpoint() {
        return this.firebaseDbEndpoint;
    }

    public boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }

    public boolean isSkipCookieBannerDisplay() {
        return this.skipCookieBannerDisplay;
    }

    public boolean isSkipOnboardingDisplay() {
        return this.skipOnboardingDisplay;
    }

    public boolean isUseModuleLocalDependencies() {
        return this.useModuleLocalDependencies;
    }

    public boolean isShowRecommendationIndex() {
        return this.showRecommendationIndex;
    }

    public String getCiMainCustomerKeyAfterLogin() {
        return this.ciMainCustomerKeyAfterLogin;
    }

    /**
     * The main customer key that replaces the logged-in account's customer key; null or empty
     * for none.
     */
    public String getCustomerKeyOverride() {
        // Same stored value as getCiMainCustomerKeyAfterLogin; null when the preference is unset.
        return this.ciMainCustomerKeyAfterLogin;
    }
}
