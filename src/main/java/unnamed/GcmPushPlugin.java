/*
 * Checks once, in the constructor, whether the GCM client class loads, and logs a warning if it
 * does not; isAvailable and unregister report that result. The name, value and version answers are
 * fixed: "GCM", null and 0.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.Log;

/**
 * The push plugin for Google Cloud Messaging, the oldest push service. It is available when the
 * app ships GCM's client library; here none is, so it registers nothing.
 */
public class GcmPushPlugin extends IPushPlugin.Stub {

    public static final String GCM_CLASS = "com.google.android.gms.gcm.GoogleCloudMessaging";

    public final Context context;
    public final boolean available;

    public GcmPushPlugin(Context context) {
        this.context = context;
        boolean found;
        try {
            // Only a missing class counts as unavailable; any other error thrown while loading or
            // initializing the class propagates.
            Class.forName(GCM_CLASS);
            found = true;
        } catch (ClassNotFoundException e) {
            found = false;
        }
        this.available = found;
        if (!found) {
            Log.warn("GcmPushPlugin: GCM is not available");
        }
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public String getPluginName() {
        return "GCM";
    }

    @Override
    public String getPluginValue(String senderId) {
        return null;
    }

    @Override
    public int getPluginVersion() {
        return 0;
    }

    @Override
    public boolean unregister(String token) {
        // The token is not read.
        return available;
    }
}
