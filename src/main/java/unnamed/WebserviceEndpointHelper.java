/*
 * Computes service URLs from the developer option preferences on every call, caching nothing. The
 * SOAP URL is either the trimmed custom URL or a host from SOAP_HOSTS followed by SOAP_PATH.
 * getSoapEndpointUrl cuts a custom URL down to its root. An endpoint name that SOAP_HOSTS does not
 * know falls back to the first name in DevOptionsPreferences.SOAP_ENDPOINTS. The update and
 * movement URLs share one base, picked from the update option and then overridable through a
 * default shared preference.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * The URLs of the app's web services, chosen by the developer options: the SOAP endpoint named by
 * dev_option_soap_endpoint (CUSTOM takes the URL in dev_option_soap_custom_endpoint) and the update
 * and movement URLs named by dev_option_update_and_movement_urls.
 */
public final class WebserviceEndpointHelper {
    /**
     * Relative path joined to a host ending in a slash, so no separator is added between them.
     */
    public static final String SOAP_PATH = "ws/soap";

    /** The host of each predefined SOAP endpoint, by the names of DevOptionsPreferences.SOAP_ENDPOINTS. */
    public static final Map<String, String> SOAP_HOSTS = new HashMap<>();

    static {
        SOAP_HOSTS.put("PROD-PCI", "https://soap.hotel-search.example/");
        SOAP_HOSTS.put("IUT-PCI", "https://soap-iut.hotel-search.example/");
        SOAP_HOSTS.put("PROD-Chunk 31", "https://soap.hotel-search.example/");
        SOAP_HOSTS.put("DET-2", "https://soap-det2.hotel-search.example/");
        SOAP_HOSTS.put("DET-1", "https://soap-det1.hotel-search.example/");
    }

    private WebserviceEndpointHelper() {
    }

    /**
     * The full URL the SOAP requests are posted to.
     */
    public static String getFullEndpointUrl(Context context) {
        DevOptionsPreferences preferences = DevOptionsPreferences.initialize(context);
        String custom = preferences.getSoapCustomEndpoint();
        // A custom URL is used whole, path included, and SOAP_PATH is not appended to it.
        if (isCustom(preferences)) {
            return custom.trim();
        }
        return getSoapEndpointUrl(context) + SOAP_PATH;
    }

    /**
     * The base URL of the SOAP endpoint, ending in "/".
     */
    public static String getSoapEndpointUrl(Context context) {
        DevOptionsPreferences preferences = DevOptionsPreferences.initialize(context);
        if (isCustom(preferences)) {
            // HttpUrl.get throws IllegalArgumentException for text that is not an http or https
            // URL. Otherwise scheme, host and port are kept and path, query and fragment are
            // replaced by a bare "/".
            HttpUrl url = HttpUrl.get(preferences.getSoapCustomEndpoint().trim());
            return url.newBuilder().encodedPath("/").query(null).fragment(null).build().toString();
        }
        String host = SOAP_HOSTS.get(preferences.getSoapEndpoint());
        // A name missing from SOAP_HOSTS, including a null name, takes the host of the first
        // predefined endpoint name.
        return host != null ? host : SOAP_HOSTS.get(DevOptionsPreferences.SOAP_ENDPOINTS[0]);
    }

    /**
     * The update check URL (first) and the movement URL (second), on the server that the default
     * preference dev_option_update_custom_endpoint names (the local replacement) where it is set.
     */
    public static Pair<String, String> getServiceUrls(Context context) {
        String base = "Google Drive".equals(DevOptionsPreferences.initialize(context).getUpdateAndMovementUrls())
                ? "https://drive.hotel-search.example/app/"
                : "https://update.hotel-search.example/app/";
        // A stored value replaces the base chosen above entirely; the chosen base is used only
        // while the key is absent.
        base = PreferenceManager.getDefaultSharedPreferences(context).getString("dev_option_update_custom_endpoint", base);
        // Both file names are appended directly, so the base must end in a slash.
        return new Pair<>(base + "update.json", base + "movement.json");
    }

    /**
     * CUSTOM counts only with a custom URL set; without one the first predefined endpoint is used.
     */
    public static boolean isCustom(DevOptionsPreferences preferences) {
        String custom = preferences.getSoapCustomEndpoint();
        // Example: endpoint CUSTOM with a custom URL of only spaces is not custom, so the lookup
        // runs and, with no CUSTOM key in SOAP_HOSTS, takes the first predefined host.
        return "CUSTOM".equals(preferences.getSoapEndpoint()) && custom != null && !custom.trim().isEmpty();
    }
}
