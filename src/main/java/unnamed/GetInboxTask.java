/*
 * When run, stores a copy of its push extras in the shared static requests list, guarded by that
 * list's lock, and then logs the request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.ad4screen.sdk.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the inbox a push message announced. Nothing goes over the network: the request and
 * its extras are kept in memory.
 */
public class GetInboxTask implements Runnable {

    public static final List<Bundle> requests = new ArrayList<>();

    public final Context context;
    public final Bundle extras;

    public GetInboxTask(Context context, Bundle extras) {
        this.context = context;
        this.extras = extras;
    }

    @Override
    public void run() {
        synchronized (requests) {
            // The copy keeps later changes to the caller's bundle out of the stored request. Null
            // extras are stored as an empty bundle.
            requests.add(extras != null ? new Bundle(extras) : new Bundle());
        }
        Log.debug("Inbox|Inbox request kept");
    }
}
