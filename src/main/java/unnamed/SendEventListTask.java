/*
 * Stores static-list subscriptions in a static map keyed by each list's id, which
 * SendEventListWithCallbackTask also reads. All access goes through the map's own lock. run() adds
 * the given lists, and subscribed() hands out a snapshot.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subscribes the device to static lists. Nothing is sent: the subscriptions are kept in memory,
 * where the other static-list tasks read them.
 */
public class SendEventListTask implements Runnable {

    /** The lists the device is subscribed to, by list id. */
    static final Map<String, com.ad4screen.sdk.service.b.j.q.e> subscriptions = new LinkedHashMap<>();

    public final Context context;
    public final List<com.ad4screen.sdk.service.b.j.q.e> lists;

    public SendEventListTask(Context context, List<com.ad4screen.sdk.service.b.j.q.e> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * The single key rule for the map; both tasks use it, so a list looked up later matches the
     * one stored.
     */
    static String idOf(com.ad4screen.sdk.service.b.j.q.e list) {
        return list.a();
    }

    static List<com.ad4screen.sdk.service.b.j.q.e> subscribed() {
        synchronized (subscriptions) {
            // Copies under the lock so the caller can iterate while other tasks add lists; the
            // order is first-subscription order.
            return new ArrayList<>(subscriptions.values());
        }
    }

    @Override
    public void run() {
        // A null batch is ignored; an empty one still logs a count of 0.
        if (lists == null) {
            return;
        }
        synchronized (subscriptions) {
            for (com.ad4screen.sdk.service.b.j.q.e list : lists) {
                // Putting an id that is already present replaces the stored list. LinkedHashMap
                // keeps that entry in its original place.
                subscriptions.put(idOf(list), list);
            }
        }
        Log.debug("StaticLists|Subscribed to " + lists.size() + " lists");
    }
}
