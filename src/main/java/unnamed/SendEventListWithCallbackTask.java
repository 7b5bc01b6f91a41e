/*
 * Answers a callback with the subset of requested lists that are found in SendEventListTask's
 * subscription map. Lookups happen under that map's lock, and the callback is called only after
 * the lock is released.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.ad4screen.sdk.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the callback which of the given static lists the device is subscribed to.
 */
public class SendEventListWithCallbackTask implements Runnable {
    public final Context context;
    public final List<com.ad4screen.sdk.service.b.j.q.e> lists;
    public final ListsStatusCallback callback;

    public SendEventListWithCallbackTask(Context context, List<com.ad4screen.sdk.service.b.j.q.e> lists, ListsStatusCallback callback) {
        this.context = context;
        this.lists = lists;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Collects the stored entries rather than the requested ones, so the callback sees the
        // subscribed version of each list.
        List<com.ad4screen.sdk.service.b.j.q.e> subscribed = new ArrayList<>();
        synchronized (SendEventListTask.subscriptions) {
            // With null lists the callback still runs, and it receives an empty list.
            if (lists != null) {
                for (com.ad4screen.sdk.service.b.j.q.e list : lists) {
                    com.ad4screen.sdk.service.b.j.q.e known = SendEventListTask.subscriptions.get(SendEventListTask.idOf(list));
                    if (known != null) {
                        subscribed.add(known);
                    }
                }
            }
        }
        // Calling outside the lock keeps a slow callback from holding up subscription writes. A
        // RemoteException is logged and not rethrown.
        try {
            callback.onListsUpdated(subscribed);
        } catch (RemoteException e) {
            Log.error("StaticLists|Could not send subscription status", e);
        }
    }
}
