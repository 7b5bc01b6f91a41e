/*
 * Builds the login-state lifecycle callback on the application context. Its receiver registers
 * with the local broadcast manager on the first onOpen and then keeps every listener that opens;
 * each login-changed broadcast reads the logged-in extra and calls every listener with it.
 * Listeners are added and removed under the object's lock, and onReceive notifies a copy, so a
 * listener may close itself during delivery without disturbing the loop.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide bindings that need the application context.
 */
public final class ApplicationModule {
    public static final String ACTION_LOGIN_CHANGED = "myhrs.loginchanged";
    public static final String EXTRA_LOGGED_IN = "myhrs.loginchanged.extra_loggedin";

    private ApplicationModule() {
    }

    public static LifecycleCallback provideLifecycleCallback(Context context) {
        // The application context keeps the receiver from holding on to an activity.
        return new LoginStateCallback(context.getApplicationContext());
    }

    /**
     * Tells its listeners of each login and logout: listens for the app's login-changed broadcast
     * from the first listener on, and hands each listener the new logged-in state.
     */
    public static final class LoginStateCallback extends BroadcastReceiver implements LifecycleCallback {
        public final Context context;
        public final List<BooleanListener> listeners = new ArrayList<>();
        public boolean registered;

        public LoginStateCallback(Context context) {
            this.context = context;
        }

        @Override
        public synchronized void onOpen(BooleanListener listener) {
            if (!registered) {
                LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(ACTION_LOGIN_CHANGED));
                // Set under the lock, so two listeners opening at once register the receiver only
                // once; onClose never unregisters it, even when the last listener leaves.
                registered = true;
            }
            listeners.add(listener);
        }

        @Override
        public synchronized void onClose(BooleanListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra counts as logged out.
            boolean loggedIn = intent.getBooleanExtra(EXTRA_LOGGED_IN, false);
            List<BooleanListener> current;
            synchronized (this) {
                current = new ArrayList<>(listeners);
            }
            for (BooleanListener listener : current) {
                listener.onChanged(loggedIn);
            }
        }
    }
}
