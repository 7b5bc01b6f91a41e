/*
 * Keeps one instance per process, made by the first getInstance call with the application context.
 * start and k count started activities, switch an active flag and time each switch. That time
 * feeds getInactiveDuration and getState, and trackEvent logs and stores category, action and
 * label triples. Every mutable field is read and written under the instance lock.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows whether an activity of the app is in the foreground, since when, and the events
 * tracked meanwhile. One per application.
 */
public class ActivityStateManager {

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnViewChangeListener {
        void onViewChanged(String viewId, String viewName, String viewContent);
    }

    /** Told when the shared id arrives; implementers listen to one of the two calls. */
    public interface SharedIdListener {
        /**
         * Both defaults end in an empty body: overriding onAction alone lets onSharedIdReceived
         * reach it, and overriding neither leaves the callback doing nothing.
         */
        default void onAction() {
        }

        default void onSharedIdReceived() {
            onAction();
        }
    }

    /** Work to run while the state is followed. */
    public interface Task extends Runnable {
        /** Runs the given work as part of this task. */
        default void runTask(Runnable work) {
            work.run();
        }
    }

    /** Activity states, in the order of their status codes. */
    public enum State {
        STOPPED, STARTED, PAUSED, RESUMED
    }

    /**
     * Set once under the class lock in getInstance and never reset.
     */
    private static ActivityStateManager instance;

    public final Context context;
    public final List<String[]> trackedEvents = new ArrayList<>();
    private int startedActivities;
    private boolean active;
    /**
     * Starts at construction time, so the inactive duration before any activity starts counts from
     * when the instance was made.
     */
    private long lastChange = System.currentTimeMillis();

    private ActivityStateManager(Context context) {
        this.context = context;
    }

    public static synchronized ActivityStateManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new ActivityStateManager(app != null ? app : context);
        }
        return instance;
    }

    public static ActivityStateManager a(Context context) {
        return getInstance(context);
    }

    /** When the state last changed, in milliseconds since the epoch. */
    public static long getState(Context context) {
        return getInstance(context).lastChange;
    }

    public static State fromStatus(int status) {
        State[] states = State.values();
        // Status 2 gives PAUSED, while a negative or too-large status falls back to STOPPED
        // instead of throwing.
        return status >= 0 && status < states.length ? states[status] : State.STOPPED;
    }

    public synchronized void start() {
        startedActivities++;
        // Every start refreshes the time, even when another activity was already running.
        active = true;
        lastChange = System.currentTimeMillis();
    }

    /** True when an activity has been started and not yet stopped. */
    public synchronized boolean g() {
        return startedActivities > 0;
    }

    /** One started activity stopped. */
    public synchronized void k() {
        // The count never drops below zero, and only the stop that reaches zero marks the app
        // inactive and records the time; for example, two starts and then one k() leave it active.
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            active = false;
            lastChange = System.currentTimeMillis();
        }
    }

    public synchronized boolean isActive() {
        return active;
    }

    /** How long no activity has been in the foreground, 0 while one is. */
    public synchronized long getInactiveDuration() {
        // For example, 5000 ms after the last stop, while still inactive, this returns 5000.
        return active ? 0L : System.currentTimeMillis() - lastChange;
    }

    public synchronized void trackEvent(String category, String action, String label) {
        Log.debug("A4S|Event " + category + "/" + action + "/" + label);
        // The list only grows here, and each entry is a three-element array in category, action,
        // label order.
        trackedEvents.add(new String[]{category, action, label});
    }
}
