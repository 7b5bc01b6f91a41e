// Stand-in for androidx.work.WorkManager (AndroidX work-runtime): runs enqueued work in this process: after
// its initial delay and once its network constraint holds, it makes the worker and runs it on a background
// thread, again later when it asks for a retry. Unique work follows its ExistingWorkPolicy.
package androidx.work;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Unlike the library, work is kept only in memory on two daemon threads, so pending work is lost
 * when the process ends.
 */
public class WorkManager {
    private static final String TAG = "WorkManager";
    /**
     * Retries and unmet constraints wait a fixed ten seconds. The library backs off exponentially
     * from thirty seconds by default and waits for constraints to change.
     */
    private static final long RETRY_DELAY_MILLIS = 10_000L;
    private static WorkManager instance;

    private final Context appContext;
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, List<Entry>> uniqueWork = new HashMap<>();

    private final class Entry {
        final WorkRequest request;
        volatile WorkInfo.State state = WorkInfo.State.ENQUEUED;
        volatile ListenableWorker worker;
        int attempts;
        Entry next;

        Entry(WorkRequest request) {
            this.request = request;
        }
    }

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new WorkManager(app != null ? app : context);
        }
        return instance;
    }

    public WorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest work) {
        return new WorkContinuation(this, uniqueWorkName, policy, Collections.singletonList(work));
    }

    /** KEEP leaves unfinished work of that name alone, REPLACE cancels it, APPEND runs the new after it. */
    void enqueueUnique(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> requests) {
        Entry before = null;
        List<Entry> chain = new ArrayList<>();
        List<Entry> fresh = new ArrayList<>();
        synchronized (this) {
            List<Entry> existing = uniqueWork.get(name);
            if (existing != null) {
                for (Entry entry : existing) {
                    if (entry.state.isFinished()) {
                        continue;
                    }
                    if (policy == ExistingWorkPolicy.KEEP) {
                        return;
                    }
                    if (policy == ExistingWorkPolicy.APPEND) {
                        chain.add(entry);
                        before = entry;
                    } else {
                        cancel(entry);
                    }
                }
            }
            for (OneTimeWorkRequest request : requests) {
                Entry entry = register(request);
                if (before != null) {
                    before.next = entry;
                    entry.state = WorkInfo.State.BLOCKED;
                }
                chain.add(entry);
                fresh.add(entry);
                before = entry;
            }
            uniqueWork.put(name, chain);
        }
        for (Entry entry : fresh) {
            if (entry.state == WorkInfo.State.ENQUEUED) {
                schedule(entry, entry.request.initialDelayMillis);
            }
        }
    }

    private Entry register(WorkRequest request) {
        return new Entry(request);
    }

    private void cancel(Entry entry) {
        WorkInfo.State previous = entry.state;
        entry.state = WorkInfo.State.CANCELLED;
        ListenableWorker worker = entry.worker;
        if (previous == WorkInfo.State.RUNNING && worker != null) {
            worker.stop();
        }
        if (entry.next != null && !entry.next.state.isFinished()) {
            cancel(entry.next);
        }
    }

    private void schedule(final Entry entry, long delayMillis) {
        executor.schedule(() -> run(entry), Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
    }

    /**
     * Only the network type is checked, and NOT_ROAMING passes on any connected network; the
     * library also checks roaming and battery, charging, idle and storage constraints.
     */
    private boolean constraintsHold(Constraints constraints) {
        NetworkType needed = constraints.getRequiredNetworkType();
        if (needed == NetworkType.NOT_REQUIRED) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        return needed != NetworkType.UNMETERED || !cm.isActiveNetworkMetered();
    }

    private void run(Entry entry) {
        if (entry.state != WorkInfo.State.ENQUEUED) {
            return;
        }
        if (!constraintsHold(entry.request.constraints)) {
            schedule(entry, RETRY_DELAY_MILLIS);
            return;
        }
        ListenableWorker.Result result;
        try {
            ListenableWorker worker = entry.request.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, new WorkerParameters(entry.request.getId(), entry.attempts));
            entry.worker = worker;
            entry.state = WorkInfo.State.RUNNING;
            result = worker.runWork();
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "Work " + entry.request.workerClass.getName() + " failed", e);
            result = ListenableWorker.Result.failure();
        }
        entry.worker = null;
        if (entry.state == WorkInfo.State.CANCELLED) {
            return;
        }
        entry.attempts++;
        if (result instanceof ListenableWorker.Result.Retry) {
            entry.state = WorkInfo.State.ENQUEUED;
            schedule(entry, RETRY_DELAY_MILLIS);
        } else if (result instanceof ListenableWorker.Result.Success) {
            entry.state = WorkInfo.State.SUCCEEDED;
            if (entry.next != null && entry.next.state == WorkInfo.State.BLOCKED) {
                entry.next.state = WorkInfo.State.ENQUEUED;
                schedule(entry.next, entry.next.request.initialDelayMillis);
            }
        } else {
            entry.state = WorkInfo.State.FAILED;
            // Only the next entry ends FAILED and later ones end CANCELLED; the library marks
            // every dependent of failed work FAILED.
            if (entry.next != null) {
                cancel(entry.next);
                entry.next.state = WorkInfo.State.FAILED;
            }
        }
    }
}
