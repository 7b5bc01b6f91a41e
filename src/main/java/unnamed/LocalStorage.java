/*
 * Serves container resources by trying the requested sources in order, and keeps an in-memory list
 * of logged event bundles. Every container request, whichever signature it arrives through, reads
 * synchronously via read and answers the callback before returning. Event access is synchronized
 * on this object so that additions, queries and resets don't interleave.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The tag manager's local store. Containers come from the app only: a copy saved in the app's
 * files (source 0) or the default the app ships in its assets under containers/ (source 1);
 * nothing is fetched over the network (source 2 finds nothing). Logged events are kept here too.
 */
public class LocalStorage implements StorageProvider {
    public final Context context;
    public final List<Bundle> events = new ArrayList<>();

    public LocalStorage(Context context) {
        // Falls back to the given context when it has no application context.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * The container's resource from the first source in order that has it, or null.
     */
    public String read(String containerId, List<Integer> sources) {
        for (Integer source : sources) {
            try {
                if (source == 0) {
                    // A saved copy lives in the app's private google_tagmanager directory as
                    // resource_ followed by the container id; a missing file moves on to the next
                    // source.
                    File file = new File(context.getDir("google_tagmanager", Context.MODE_PRIVATE), "resource_" + containerId);
                    if (file.exists()) {
                        return readFully(new FileInputStream(file));
                    }
                } else if (source == 1) {
                    return readFully(context.getAssets().open("containers/" + containerId));
                }
            } catch (IOException e) {
                Logger2.logVerbose("No container " + containerId + " in source " + source);
            }
        }
        return null;
    }

    private static String readFully(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read reports the end, then decodes all bytes as UTF-8;
            // the stream is closed even on failure.
            for (int count = in.read(buffer); count > 0; count = in.read(buffer)) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private StatusResult<Object> result(String resource) {
        // A found resource gives a success status, otherwise a failure Status with the message
        // Container not found; either way the result carries the current time.
        return new StatusResult<Object>(resource != null ? Status.RESULT_SUCCESS : new Status(8, "Container not found"),
                resource, System.currentTimeMillis());
    }

    public void resolve(Context context, String containerId, String parameters, List<Integer> sources,
            ContainerCallback callback, TrackerConfig config) {
        // parameters and config are ignored; only the id and the sources matter.
        callback.onComplete(result(read(containerId, sources)));
    }

    public void load(String containerId, String parameters, String target, List<Integer> sources,
            ContainerCallback callback, TrackerConfig config) {
        callback.onComplete(result(read(containerId, sources)));
    }

    public void load(String containerId, String environment, String authToken, ContainerState.LoadCallback callback) {
        // Tries the saved copy before the bundled asset; environment and authToken are unused.
        List<Integer> sources = new ArrayList<>();
        sources.add(0);
        sources.add(1);
        callback.onLoaded(read(containerId, sources));
    }

    public synchronized void addEvent(Bundle event) {
        events.add(event);
    }

    /**
     * The kept events of appId whose origin and name match (null matches any).
     */
    public synchronized List<Bundle> query(String appId, String origin, String name) {
        // Returns a new list, so callers can't change the kept events through it. Example:
        // query("app", null, "open") returns every event of app named open, whatever its origin.
        List<Bundle> found = new ArrayList<>();
        for (Bundle event : events) {
            if ((appId == null || appId.equals(event.getString("app_id")))
                    && (origin == null || origin.equals(event.getString("origin")))
                    && (name == null || name.equals(event.getString("name")))) {
                found.add(event);
            }
        }
        return found;
    }

    public synchronized void resetData() {
        events.clear();
    }
}
