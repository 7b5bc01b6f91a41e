/*
 * Holds named JSON configs in a concurrent map, plus one current Request with static accessors to
 * read and replace it. Client.newRequest returns a Request that has already succeeded with the
 * params it was given. A Request settles once, as success or failure. Its then either queues a
 * success/error listener pair or, once settled, calls the matching listener at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/**
 * Keeps the named JSON configs that ConfigFetchRunnable loads. The engine that would run a request
 * is a plain stand-in here: a new request is ready at once.
 */
public class ConfigLoader {

    /**
     * One Client is shared by all loaders.
     */
    private static final Client client = new Client();

    public final Map<String, JSONObject> configs = new ConcurrentHashMap<>();

    public Request request;

    public static Client getClient() {
        return client;
    }

    public static Request getRequest(ConfigLoader loader) {
        return loader.request;
    }

    public static Request setRequest(ConfigLoader loader, Request request) {
        loader.request = request;
        return request;
    }

    public static final class Client {
        public Request newRequest(Object params) {
            Request request = new Request();
            request.succeed(params);
            return request;
        }
    }

    /** Told once a request has succeeded (with its value) or failed (with its error). */
    public interface Listener {
        void onResult(Object value);
    }

    /** Settles once; listeners added later are told at once. */
    public static final class Request {
        /**
         * Each entry is a pair: index 0 is the success listener and index 1 is the error listener.
         */
        private final List<Listener[]> listeners = new ArrayList<>();
        private boolean done;
        private boolean failed;
        private Object value;

        public void then(Listener onSuccess, Listener onError) {
            synchronized (this) {
                // Checked under the lock so that no listener is queued after settle has copied the
                // queue; once done is set, failed and value never change, so then reads them
                // outside the lock.
                if (!done) {
                    listeners.add(new Listener[] {onSuccess, onError});
                    return;
                }
            }
            (failed ? onError : onSuccess).onResult(value);
        }

        public void succeed(Object result) {
            settle(false, result);
        }

        public void fail(Throwable error) {
            settle(true, error);
        }

        private void settle(boolean asFailure, Object result) {
            List<Listener[]> waiting;
            synchronized (this) {
                // Only the first settle counts; a later succeed or fail is ignored.
                if (done) {
                    return;
                }
                done = true;
                failed = asFailure;
                value = result;
                // The queue is copied and cleared under the lock and the listeners are called
                // outside it, so a listener may call then again without a deadlock.
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (Listener[] pair : waiting) {
                pair[asFailure ? 1 : 0].onResult(result);
            }
        }
    }
}
