/*
 * Running the task publishes its event names to a static field shared by all instances and read
 * through getRegisteredNames; null stands for all events.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.Log;

import java.util.Arrays;

/**
 * Records which events the registered listener wants: all of them, or the named ones.
 */
public class ListenerRegistrationTask implements Runnable {

    private static String[] registeredNames;

    public final String[] eventNames;
    public final Context context;

    public ListenerRegistrationTask(Context context) {
        this(null, context);
    }

    public ListenerRegistrationTask(String[] eventNames, Context context) {
        this.eventNames = eventNames;
        this.context = context;
    }

    public static synchronized String[] getRegisteredNames() {
        return registeredNames;
    }

    @Override
    public void run() {
        synchronized (ListenerRegistrationTask.class) {
            // Stores a copy under the class lock that the static getter also takes, so a reader
            // sees either the old or the new array, and later edits to the caller's array don't
            // leak in.
            registeredNames = eventNames == null ? null : eventNames.clone();
        }
        Log.debug("A4S|Listener registered for " + (eventNames == null ? "all events" : Arrays.toString(eventNames)));
    }
}
