package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.deeplink.DeepLink;

import java.util.Arrays;
import java.util.List;

/**
 * Reads deep links. A URI link carries its values as query parameters under the same names as
 * the extras of an app-to-app intent (the shortcuts' extras: "location", "locationID",
 * "startSearch", ...); its action is the "action" parameter or else the first path segment, as
 * in scheme://host/myHRSLogin?email=...
 */
public final class DeepLinkParser {
    public static final List<String> INT_VALUES = Arrays.asList("locationID", "locationPOIID", "singleRooms",
            "doubleRooms", "rooms", "adults", "nightCount", "startDateDayOfWeek", "filterminstars");
    public static final List<String> DOUBLE_VALUES = Arrays.asList("filtermaxprice", "filterminprice", "filterminrating");
    public static final List<String> BOOLEAN_VALUES = Arrays.asList("startSearch", "filterenable", "exitOnBack");

    private DeepLinkParser() {
    }

    public static DeepLink parseExtras(Bundle extras) {
        return new DeepLink(extras != null ? new Bundle(extras) : new Bundle(), null);
    }

    /**
     * A value that does not read as its number is reported and left out.
     */
    public static DeepLink parse(String data, GtmWarningReporter errorReporter) {
        Uri uri = Uri.parse(data);
        Bundle values = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            try {
                if (INT_VALUES.contains(name)) {
                    values.putInt(name, Integer.parseInt(value));
                } else if (DOUBLE_VALUES.contains(name)) {
                    values.putDouble(name, Double.parseDouble(value));
                } else if (BOOLEAN_VALUES.contains(name)) {
                    values.putBoolean(name, Boolean.parseBoolean(value) || "1".equals(value));
                } else {
                    values.putString(name, value);
                }
            } catch (NumberFormatException e) {
                errorReporter.sendWarningWithoutDetail("Deeplink parsing", name + "=" + value, Subsystem.Deeplink);
            }
        }
        if (!values.containsKey("action") && !uri.getPathSegments().isEmpty()) {
            values.putString("action", uri.getPathSegments().get(0));
        }
        return new DeepLink(values, data);
    }

    /**
     * Adds the stored push tracking parameters ("name=value&...") to the link's query; parameters
     * that the link has already keep the link's value.
     */
    public static String mergeTrackingData(String data, String trackingData, GtmWarningReporter errorReporter) {
        Uri uri = Uri.parse(data);
        Uri.Builder builder = uri.buildUpon();
        for (String pair : trackingData.split("&")) {
            int separator = pair.indexOf('=');
            if (separator <= 0) {
                errorReporter.sendWarningWithoutDetail("Deeplink tracking data", pair, Subsystem.Deeplink);
                continue;
            }
            String name = Uri.decode(pair.substring(0, separator));
            if (TextUtils.isEmpty(uri.getQueryParameter(name))) {
                builder.appendQueryParameter(name, Uri.decode(pair.substring(separator + 1)));
            }
        }
        return builder.build().toString();
    }
}
