/*
 * Reads the referrer query string from an install-referrer broadcast and parses it into key/value
 * pairs. Any of the five campaign keys it finds are saved into the TrackingEvent preferences, with
 * one commit at the end.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class InstallReferrerReceiver {

    public static final String[] utmKeys = new String[]{"utm_source", "utm_medium", "utm_term", "utm_content", "utm_campaign"};

    public void handleReferrer(Context context, Intent intent) {
        // This runs before the action check, so tracking is initialised even for other broadcasts.
        TrackingEvent.init(context);

        if (!intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
            return;
        }

        // Touching the extras unparcels them; unreadable extras end the handling here
        try {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey(null)) {
            }
        } catch (Exception e) {
            return;
        }

        String referrer = intent.getStringExtra("referrer");
        if (referrer != null && referrer.length() != 0) {
            Map<String, String> parameterMap = new HashMap<>();
            // A pair that does not split into exactly two parts is dropped, so "a=b=c" and
            // "utm_term=" give no entry. A repeated key keeps its last value, and values are
            // stored without URL decoding.
            for (String pair : referrer.split("&")) {
                String[] keyValue = pair.split("=");
                if (keyValue.length == 2) {
                    parameterMap.put(keyValue[0], keyValue[1]);
                }
            }

            for (String key : utmKeys) {
                if (parameterMap.containsKey(key)) {
                    String value = parameterMap.get(key);
                    if (value != null) {
                        TrackingEvent.preferences.putString(key, value);
                    }
                }
            }
            // Keys missing from this referrer are not removed, so values stored for them earlier
            // remain.
            TrackingEvent.preferences.commit();
        }
    }
}
