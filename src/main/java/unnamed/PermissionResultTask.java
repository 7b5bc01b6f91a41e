/*
 * run merges one batch of check results into the static map shared by all tasks, then logs the
 * batch. A later batch overwrites earlier entries for the same permissions, and run locks on the
 * map while writing.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps which permissions the app holds, as last checked for the SDK.
 */
public class PermissionResultTask implements Runnable {

    public static final Map<String, Boolean> permissions = new HashMap<>();

    public final Context context;
    public final HashMap<String, Boolean> results;

    public PermissionResultTask(Context context, HashMap<String, Boolean> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public void run() {
        synchronized (permissions) {
            permissions.putAll(results);
        }
        Log.debug("Permissions|" + results);
    }
}
