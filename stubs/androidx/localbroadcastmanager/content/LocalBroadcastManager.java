// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager (AndroidX): delivers
// broadcasts to receivers registered in this process, on the main thread.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static final Object LOCK = new Object();
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    private LocalBroadcastManager(Context context) {
        this.appContext = context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LOCK) {
            // one manager for each application, as in a process; under Robolectric each test has its own
            if (instance == null || instance.appContext != context.getApplicationContext()) {
                // AndroidX keeps its first instance for the whole process; this stub replaces it,
                // dropping every registration, when the application context differs.
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            registrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            registrations.removeIf(r -> r.receiver == receiver);
        }
    }

    public boolean sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> targets = matching(intent);
        if (targets.isEmpty()) {
            return false;
        }
        handler.post(() -> deliver(intent, targets));
        return true;
    }

    private List<BroadcastReceiver> matching(Intent intent) {
        List<BroadcastReceiver> targets = new ArrayList<>();
        String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
        synchronized (registrations) {
            for (Registration r : registrations) {
                if (r.filter.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
                        intent.getCategories(), "LocalBroadcastManager") >= 0 && !targets.contains(r.receiver)) {
                    targets.add(r.receiver);
                }
            }
        }
        return targets;
    }

    private void deliver(Intent intent, List<BroadcastReceiver> targets) {
        for (BroadcastReceiver receiver : targets) {
            boolean stillRegistered;
            synchronized (registrations) {
                // Matches by receiver, so one unregistered and registered again before delivery
                // still gets the intent; AndroidX skips it, having marked the old registration
                // dead.
                stillRegistered = registrations.stream().anyMatch(r -> r.receiver == receiver);
            }
            if (stillRegistered) {
                receiver.onReceive(appContext, intent);
            }
        }
    }
}
