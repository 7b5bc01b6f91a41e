/*
 * All state is static and shared: owners, running and pendingResults are changed only under the
 * ConfigManager.class lock. A request goes from execute, which registers it and runs its work on
 * the pool, to finish on the main thread. finish either calls the request's action with the owner
 * or queues a retry that attach runs later. attach and execute may come in either order, and only
 * cancel also forgets queued results.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks for screens that come and go: a task is started under a tag, and its
 * result goes to the owner attached under that tag when the result is ready, or, if no owner is
 * attached then (the screen is paused), as soon as one is attached again. A new task with the id
 * of a running one under the same tag replaces it. Cancelling a tag stops its tasks and drops
 * their results.
 */
public final class ConfigManager {

    public static final String TAG = "ConfigManager";

    /**
     * Starts a new thread whenever none is idle, so tasks never queue behind each other.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Map<String, Object> owners = new HashMap<>();
    /**
     * Requests that have not yet finished, failed or been cancelled; removeRunning drops a tag's
     * list once it is empty.
     */
    public static final Map<String, List<ConfigRequest<?, ?, ?>>> running = new HashMap<>();
    /**
     * Closures that rerun finish, kept per tag until an owner of the right class is attached.
     */
    public static final Map<String, List<Runnable>> pendingResults = new HashMap<>();
    public static boolean debugEnabled;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * The request keeps the application context, so running work holds no reference to a screen's
     * context.
     */
    public static <T, I, R> ConfigRequest<T, I, R> create(Context context, String id, Class<T> ownerClass, Class<I> inputClass) {
        return new ConfigRequest<>(context.getApplicationContext(), id, ownerClass);
    }

    public static <T, I, R> ConfigRequest<T, I, R> createTask(Context context, String id, Class<T> ownerClass, Class<I> inputClass) {
        return create(context, id, ownerClass, inputClass);
    }

    public static <T, I, R> ConfigRequest<T, I, R> request(Context context, String id, Class<T> ownerClass, Class<I> inputClass) {
        return create(context, id, ownerClass, inputClass);
    }

    /**
     * Attaches the owner under the tag and hands it the results that waited for it. A null owner
     * registers the tag for tasks whose results nobody takes.
     */
    public static void attach(String tag, Object owner) {
        List<Runnable> waiting;
        synchronized (ConfigManager.class) {
            owners.put(tag, owner);
            // A null owner leaves the waiting results queued for a later attach.
            waiting = owner != null ? pendingResults.remove(tag) : null;
        }
        log("attach " + tag);
        // These run outside the lock on the caller's thread. Each closure reruns finish, which
        // queues the result again if this owner is not of the request's owner class.
        if (waiting != null) {
            for (Runnable result : waiting) {
                result.run();
            }
        }
    }

    public static void configure(String tag, Object owner) {
        attach(tag, owner);
    }

    public static void register(String tag, Object owner) {
        attach(tag, owner);
    }

    public static void put(String tag, Object owner) {
        attach(tag, owner);
    }

    /**
     * Detaches the owner; the tag's tasks go on and their results wait for the next owner.
     */
    public static synchronized void detach(String tag) {
        owners.remove(tag);
        log("detach " + tag);
    }

    public static void clear(String tag) {
        detach(tag);
    }

    public static void unregister(String tag) {
        detach(tag);
    }

    /**
     * Detaches the owner and stops the tag's tasks; their results are dropped.
     */
    public static synchronized void cancel(String tag) {
        owners.remove(tag);
        pendingResults.remove(tag);
        // A result already posted to the main thread is still dropped, because finish checks
        // isCancelled first.
        List<ConfigRequest<?, ?, ?>> requests = running.remove(tag);
        if (requests != null) {
            for (ConfigRequest<?, ?, ?> request : requests) {
                request.cancel();
            }
        }
        log("cancel " + tag);
    }

    @SuppressWarnings("unchecked")
    public static <T, I, R> void execute(final ConfigRequest<T, I, R> request, final I input, final String tag) {
        request.tag = tag;
        synchronized (ConfigManager.class) {
            List<ConfigRequest<?, ?, ?>> requests = running.get(tag);
            if (requests == null) {
                requests = new ArrayList<>();
                running.put(tag, requests);
            }
            // Replaces by id within this tag only. With "load" running under "home", a new "load"
            // under "home" cancels and removes the first, while a "load" under another tag is left
            // alone.
            for (Iterator<ConfigRequest<?, ?, ?>> it = requests.iterator(); it.hasNext(); ) {
                ConfigRequest<?, ?, ?> other = it.next();
                if (other.id.equals(request.id)) {
                    other.cancel();
                    it.remove();
                }
            }
            requests.add(request);
        }
        log("execute " + request.id + " under " + tag);
        // With no work the pool is skipped, but finish is still posted, so delivery stays on the
        // main thread. The input is cast unchecked to R, so it must already be of the result type.
        if (request.work == null) {
            mainHandler.post(() -> finish(request, (R) input));
            return;
        }
        // A cancel that comes before the future is stored only sets the flag, which finish still
        // honours.
        request.future = executor.submit(() -> {
            try {
                final R result = request.work.run(request.context, input, request);
                mainHandler.post(() -> finish(request, result));
            } catch (Exception e) {
                Log.e(TAG, "Task " + request.id + " failed", e);
                synchronized (ConfigManager.class) {
                    removeRunning(request);
                }
            }
        });
    }

    /**
     * On the main thread: gives the result to the attached owner of the owner class, or keeps it
     * until one is attached.
     */
    @SuppressWarnings("unchecked")
    public static <T, I, R> void finish(final ConfigRequest<T, I, R> request, final R result) {
        final Object owner;
        synchronized (ConfigManager.class) {
            if (request.isCancelled()) {
                return;
            }
            // The request is unregistered before delivery, so it stops counting as running whether
            // its result is delivered now or queued.
            removeRunning(request);
            // Without an action the result is dropped at once and never queued.
            if (request.action == null) {
                return;
            }
            owner = owners.get(request.tag);
            // isInstance is false for null, so after detach, or with an owner of another class,
            // the result waits for attach.
            if (!request.ownerClass.isInstance(owner)) {
                List<Runnable> waiting = pendingResults.get(request.tag);
                if (waiting == null) {
                    waiting = new ArrayList<>();
                    pendingResults.put(request.tag, waiting);
                }
                waiting.add(() -> finish(request, result));
                log("result of " + request.id + " waits for " + request.tag);
                return;
            }
        }
        // The action runs outside the lock, so owner code does not hold up worker threads that
        // need the lock.
        request.action.apply((T) owner, result);
    }

    /**
     * Callers hold the ConfigManager.class lock. remove matches by identity, since ConfigRequest
     * keeps Object's equals.
     */
    public static void removeRunning(ConfigRequest<?, ?, ?> request) {
        List<ConfigRequest<?, ?, ?>> requests = running.get(request.tag);
        if (requests != null) {
            requests.remove(request);
            if (requests.isEmpty()) {
                running.remove(request.tag);
            }
        }
    }

    public static void log(String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }
}
