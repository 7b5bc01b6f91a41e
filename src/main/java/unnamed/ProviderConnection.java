/*
 * A lazily created, process-wide singleton that keeps an application context and a connected flag;
 * connect and disconnect only flip the flag, which starts false.
 */
package unnamed;

import android.content.Context;

/**
 * The service's connection to the location provider, one per application.
 */
public class ProviderConnection {

    private static ProviderConnection instance;

    public final Context context;
    private boolean connected;

    private ProviderConnection(Context context) {
        this.context = context;
    }

    public static synchronized ProviderConnection getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context avoids holding an activity; the first caller's own
            // context is used if that lookup returns null, and later callers' contexts are
            // ignored.
            Context app = context.getApplicationContext();
            instance = new ProviderConnection(app != null ? app : context);
        }
        return instance;
    }

    public synchronized void connect() {
        connected = true;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void disconnect() {
        connected = false;
    }
}
