/*
 * Reads the current subscriptions from SendEventListTask.subscribed and hands them to the callback
 * in a single call when run.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.ad4screen.sdk.Log;

/**
 * Tells the callback every static list the device is subscribed to.
 */
public class NotifyEventListTask implements Runnable {
    public final Context context;
    public final ListsStatusCallback callback;

    public NotifyEventListTask(Context context, ListsStatusCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.onListsUpdated(SendEventListTask.subscribed());
        } catch (RemoteException e) {
            Log.error("StaticLists|Could not send subscriptions", e);
        }
    }
}
