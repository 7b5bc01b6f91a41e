/*
 * Computes the result on every call without storing it: the remote context's preferences are read
 * first and the WebView default is the fallback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

/**
 * Reads the user agent that Play services stored ("admob_user_agent"), else this app's default.
 */
public final class RemoteUserAgentTask implements Callable<String> {
    public final UserAgentCache cache;
    public final Context remoteContext;
    public final Context context;

    public RemoteUserAgentTask(UserAgentCache cache, Context remoteContext, Context context) {
        this.cache = cache;
        this.remoteContext = remoteContext;
        this.context = context;
    }

    @Override
    public final String call() {
        // A null remote context, or no "user_agent" key in its preferences, both fall through to
        // the default.
        if (remoteContext != null) {
            SharedPreferences preferences = remoteContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
            String stored = preferences.getString("user_agent", null);
            if (stored != null) {
                return stored;
            }
        }
        // Uses the app's own context here, not the remote one.
        return WebSettings.getDefaultUserAgent(context);
    }
}
