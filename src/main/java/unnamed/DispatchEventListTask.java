/*
 * Removes each given list's id from the shared subscriptions of SendEventListTask and logs how
 * many lists it was given.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.Log;

import java.util.List;

/**
 * Unsubscribes the device from static lists kept by SendEventListTask.
 */
public class DispatchEventListTask implements Runnable {
    public final Context context;
    public final List<com.ad4screen.sdk.service.b.j.q.e> lists;

    public DispatchEventListTask(Context context, List<com.ad4screen.sdk.service.b.j.q.e> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public void run() {
        if (lists == null) {
            return;
        }
        // The whole loop holds the collection's lock, so other code that locks on it sees either
        // all of the removals or none.
        synchronized (SendEventListTask.subscriptions) {
            for (com.ad4screen.sdk.service.b.j.q.e list : lists) {
                SendEventListTask.subscriptions.remove(SendEventListTask.idOf(list));
            }
        }
        // The count is the size of the input, including ids that were never subscribed.
        Log.debug("StaticLists|Unsubscribed from " + lists.size() + " lists");
    }
}
