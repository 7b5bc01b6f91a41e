/*
 * Builds DeepLink objects from two sources. parseExtras copies intent extras as they are. parse
 * walks a URI's query parameters, converting the names in the three type lists to int, double or
 * boolean, renaming the link-specific names and Base64-decoding the company values. Any value that
 * fails to convert is reported through the GtmWarningReporter and left out, so a bad value never
 * aborts the rest of the link. mergeTrackingData runs separately to fold stored tracking
 * parameters into a link's URI string before parsing.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.deeplink.DeepLink;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Reads deep links. A URI link (android://app.example/?appView=corporateConfig&corpMCustomerID=..)
 * names its screen in "appView" and carries its values as query parameters; the search values go
 * under the same names as the extras of an app-to-app intent (the shortcuts' extras: "location",
 * "locationID", "startSearch", ...). The link's own names for the others are taken to the names
 * that DeepLink reads: the booking of a find-booking link (processNumber, bookingAccessCode), the
 * company of a corporate configuration link (corpMCustomerID, corpName, both Base64 text; its
 * "verify" stays Base64 text for the configurator) and the external campaign (extcmp).
 */
public final class DeepLinkParser {
    /**
     * Parameter names that parse stores as numbers or booleans rather than strings. A name in none
     * of these lists, and without its own rename branch, is stored as a string under its own name.
     */
    public static final List<String> INT_VALUES = Arrays.asList("locationID", "locationPOIID", "singleRooms",
            "doubleRooms", "nightCount", "startDateDayOfWeek", "filterminstars");
    public static final List<String> DOUBLE_VALUES = Arrays.asList("filtermaxprice", "filterminprice", "filterminrating");
    public static final List<String> BOOLEAN_VALUES = Arrays.asList("startSearch", "filterenable", "exitOnBack");

    private DeepLinkParser() {
    }

    public static DeepLink parseExtras(Bundle extras) {
        // The extras are copied, so later changes to the intent's bundle do not reach the
        // DeepLink; null extras give an empty link with no URI text.
        return new DeepLink(extras != null ? new Bundle(extras) : new Bundle(), null);
    }

    /**
     * A value that does not read as its number is reported and left out.
     */
    public static DeepLink parse(String data, GtmWarningReporter errorReporter) {
        Uri uri = Uri.parse(data);
        Bundle values = new Bundle();
        // Each name is visited once; for a repeated name getQueryParameter returns its first
        // value.
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            try {
                if (INT_VALUES.contains(name)) {
                    // For locationID=abc the NumberFormatException is caught below and reported as
                    // "locationID=abc", and no locationID key is stored.
                    values.putInt(name, Integer.parseInt(value));
                } else if (DOUBLE_VALUES.contains(name)) {
                    values.putDouble(name, Double.parseDouble(value));
                } else if (BOOLEAN_VALUES.contains(name)) {
                    // Both "true" (in any letter case) and "1" count as true; anything else, such
                    // as "yes", is stored as false rather than reported.
                    values.putBoolean(name, Boolean.parseBoolean(value) || "1".equals(value));
                } else if ("appView".equals(name)) {
                    // The screen the link names is both its action and its activity name.
                    values.putString("action", value);
                    values.putString("activity", value);
                } else if ("processNumber".equals(name)) {
                    values.putString("reservationNumber", value);
                } else if ("bookingAccessCode".equals(name)) {
                    values.putString("reservationLastName", value);
                } else if ("corpMCustomerID".equals(name)) {
                    // The decoded key is stored under both names. A value that is not valid Base64
                    // throws IllegalArgumentException, and the catch below reports it and stores
                    // neither key.
                    String mainCustomerKey = decodeBase64(value);
                    values.putString("mainCustomerKey", mainCustomerKey);
                    values.putString("ciMainCustomerKey", mainCustomerKey);
                } else if ("corpName".equals(name)) {
                    String customerName = decodeBase64(value);
                    values.putString("customerName", customerName);
                    values.putString("ciCustomerName", customerName);
                } else if ("extcmp".equals(name)) {
                    values.putString("campaignCode", value);
                } else {
                    values.putString(name, value);
                }
            } catch (IllegalArgumentException e) {
                // NumberFormatException included
                errorReporter.sendWarningWithoutDetail("Deeplink parsing", name + "=" + value, Subsystem.Deeplink);
            }
        }
        // The raw URI text is kept alongside the converted values.
        return new DeepLink(values, data);
    }

    /**
     * The UTF-8 text of Base64 text; an invalid text throws IllegalArgumentException.
     */
    public static String decodeBase64(String value) {
        // A parameter with no value reaches this check and follows the same report-and-skip path
        // as bad Base64.
        if (value == null) {
            throw new IllegalArgumentException("no value");
        }
        return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Adds the stored push tracking parameters ("name=value&...") to the link's query; parameters
     * that the link has already keep the link's value.
     */
    public static String mergeTrackingData(String data, String trackingData, GtmWarningReporter errorReporter) {
        Uri uri = Uri.parse(data);
        Uri.Builder builder = uri.buildUpon();
        // With data ending ?extcmp=a and trackingData "extcmp=b&src=push", extcmp keeps a and
        // src=push is appended. An empty trackingData yields one empty pair, which is reported.
        for (String pair : trackingData.split("&")) {
            int separator = pair.indexOf('=');
            // A pair with no '=' or with an empty name before it is reported and skipped.
            if (separator <= 0) {
                errorReporter.sendWarningWithoutDetail("Deeplink tracking data", pair, Subsystem.Deeplink);
                continue;
            }
            String name = Uri.decode(pair.substring(0, separator));
            // Names and values are stored percent-encoded, hence Uri.decode; a parameter present
            // but empty counts as missing and gets the tracking value appended.
            if (TextUtils.isEmpty(uri.getQueryParameter(name))) {
                builder.appendQueryParameter(name, Uri.decode(pair.substring(separator + 1)));
            }
        }
        return builder.build().toString();
    }
}
