// Stand-in for androidx.core.app.JobIntentService (AndroidX core): a Service that takes enqueued intents and
// hands them one by one to onHandleWork on a worker thread. With no job scheduler to start it, enqueueWork
// makes the service in this process (one instance per class, created and destroyed on the main thread).
package androidx.core.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class JobIntentService extends Service {
    private static final Map<String, JobIntentService> RUNNING = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService worker;
    private int pendingCount;
    private boolean inProcess;

    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        enqueueWork(context, new ComponentName(context, cls), jobId, work);
    }

    /**
     * jobId is never used here; AndroidX, on Android O and later, schedules the work as a
     * JobScheduler job under that id instead of making the service in this process.
     */
    public static void enqueueWork(Context context, ComponentName component, int jobId, Intent work) {
        if (work == null) {
            throw new IllegalArgumentException("work must not be null");
        }
        JobIntentService service;
        synchronized (RUNNING) {
            service = RUNNING.get(component.getClassName());
            if (service == null) {
                try {
                    service = (JobIntentService) Class.forName(component.getClassName()).getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot create " + component.getClassName(), e);
                }
                Context app = context.getApplicationContext();
                service.attachBaseContext(app != null ? app : context);
                service.inProcess = true;
                service.onCreate();
                RUNNING.put(component.getClassName(), service);
            }
        }
        service.enqueue(new Intent(work).setComponent(component), -1);
    }

    protected abstract void onHandleWork(Intent intent);

    @Override
    public void onCreate() {
        super.onCreate();
        worker = Executors.newSingleThreadExecutor(r -> new Thread(r, "JobIntentService"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        enqueue(intent, startId);
        return START_REDELIVER_INTENT;
    }

    private void enqueue(final Intent intent, final int startId) {
        synchronized (this) {
            pendingCount++;
        }
        worker.execute(() -> {
            try {
                onHandleWork(intent);
            } finally {
                synchronized (this) {
                    pendingCount--;
                }
                main.post(() -> finishIfIdle(startId));
            }
        });
    }

    private void finishIfIdle(int startId) {
        synchronized (this) {
            if (pendingCount > 0) {
                return;
            }
        }
        if (!inProcess) {
            stopSelf(startId);
            return;
        }
        synchronized (RUNNING) {
            if (RUNNING.get(getClass().getName()) != this) {
                return;
            }
            RUNNING.remove(getClass().getName());
        }
        onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Always null here; AndroidX, on Android O and later, returns the binder of its job
        // engine.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        worker.shutdown();
    }
}
