/*
 * create ignores its context and returns a new LocalDispatcher on every call. Each dispatcher
 * therefore has its own hit list and its own background thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the dispatcher tracked hits go to. Hits are kept on the device, in the order sent; none
 * goes over the network.
 */
public final class MessageDispatcherFactory {
    private MessageDispatcherFactory() {
    }

    public static MessageDispatcher create(Context context) {
        return new LocalDispatcher();
    }

    /**
     * Keeps each hit (url, method, path, headers, body) and runs posted work on its own thread.
     */
    public static final class LocalDispatcher implements MessageDispatcher {
        public final List<Map<String, Object>> hits = new ArrayList<>();
        public final Handler handler;

        public LocalDispatcher() {
            // Each dispatcher starts its own named HandlerThread, so posted events run one at a
            // time, in post order, on that thread rather than on the caller's.
            HandlerThread thread = new HandlerThread("tracking-dispatcher");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        @Override
        public void post(Runnable event) {
            handler.post(event);
        }

        @Override
        public void send(String url, String method, String path, Map<String, String> headers, String body) {
            // Each hit is a new map that holds the caller's headers map itself, not a copy, so
            // later changes to that map show in the stored hit.
            Map<String, Object> hit = new HashMap<>();
            hit.put("url", url);
            hit.put("method", method);
            hit.put("path", path);
            hit.put("headers", headers);
            hit.put("body", body);
            // send may be called from several threads, so appends lock the list; code that reads
            // hits needs the same lock.
            synchronized (hits) {
                hits.add(hit);
            }
        }
    }
}
