/*
 * Reads the active network from ConnectivityManager and reduces it to a yes or no, or to one of
 * four speed classes.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's connection state.
 */
public final class NetworkUtils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_MOBILE_SLOW = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_WIFI = 3;

    private NetworkUtils() {
    }

    public static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without the service counts as having no network.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    /**
     * True when a network is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A network that is still connecting counts as available here but not as online.
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * True when a network is connected.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 0 when offline, 1 on a 2G mobile network, 2 on a faster mobile network, 3 on Wi-Fi or
     * Ethernet.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A network that is only connecting gives 0.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                // Ethernet falls into the Wi-Fi class.
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        // Example: EDGE gives 1, while LTE and unknown subtypes give 2.
                        return NETWORK_MOBILE_SLOW;
                    default:
                        return NETWORK_MOBILE;
                }
            default:
                // Connected networks of any other type also give 0.
                return NETWORK_NONE;
        }
    }
}
