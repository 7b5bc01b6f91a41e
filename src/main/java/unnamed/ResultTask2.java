/*
 * All instances share one static cached thread pool for the work and one main-thread Handler for
 * the results. execute marks the task running and submits the work. The posted continuation clears
 * running and calls deliver, which routes the result to onPostExecute or onCancelled, or parks it
 * until onStart when no callback is reachable. Because the fragment is retained, the flags and any
 * parked result outlive activity recreation, while activity and context are refreshed on attach
 * and cleared on detach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A retained fragment without a view that runs one piece of work off the main thread and hands
 * its result to a callback: the target fragment when one is set, else the host activity. A result
 * that arrives while the fragment is detached is handed over when it starts again.
 *
 * Each hook has two names, and the first one calls the second by default: onPreExecute / onStart,
 * doInBackground / doWork, onProgressUpdate / onUpdate, onPostExecute / onResult / deliverResult,
 * onCancelled / notifyProgress. A subclass overrides either name.
 */
public abstract class ResultTask2<Callback, Result, Params> extends Fragment {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public FragmentActivity activity;
    public Context context;
    public Context appContext;

    private boolean running;
    private boolean cancelled;
    private boolean resultPending;
    private Result pendingResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, its running flag and any parked result across activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Delivers a result that was parked while detached; deliver parks it again if there is
        // still no callback.
        if (resultPending) {
            deliver(pendingResult);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // appContext is kept, so only the activity-bound references are dropped between detach and
        // the next attach.
        activity = null;
        context = null;
    }

    /**
     * Injects the fields of the task through the application's injector.
     */
    public void inject() {
        FragmentInjector2.inject(this);
    }

    public void initialize() {
        inject();
    }

    /**
     * Runs the task without parameters.
     */
    @SuppressWarnings("unchecked")
    public void start() {
        // Passes an empty array, so doInBackground sees zero parameters.
        execute((Params[]) new Object[0]);
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Runs doInBackground with the parameters on a worker thread; a call while the task runs is
     * ignored.
     */
    @SafeVarargs
    public final void execute(final Params... params) {
        // A second execute before the result is delivered does nothing, even after cancel.
        if (running) {
            return;
        }
        running = true;
        // Cleared so that a cancel from the previous run does not carry over.
        cancelled = false;
        Callback callback = getCallback();
        if (callback != null) {
            // Skipped when no callback is reachable, e.g. before attach; the work still runs.
            onPreExecute(callback);
        }
        EXECUTOR.execute(() -> {
            // Runs on a pool thread; if it throws, nothing is posted and running stays true, so
            // later execute calls are ignored.
            final Result result = doInBackground(params);
            MAIN.post(() -> {
                // Cleared before deliver, so a hook may start a new run from its callback.
                running = false;
                deliver(result);
            });
        });
    }

    /**
     * The result of a running task goes to onCancelled instead of onPostExecute.
     */
    public void cancel() {
        // Idle tasks are unaffected, and the worker is not stopped; only the hook that receives
        // the result changes.
        cancelled = running;
    }

    private void deliver(Result result) {
        // A detached fragment counts as having no callback, so its result waits for the next
        // onStart.
        Callback callback = isAdded() ? getCallback() : null;
        if (callback == null) {
            resultPending = true;
            pendingResult = result;
            return;
        }
        resultPending = false;
        pendingResult = null;
        // cancelled is reset only by execute, so a parked result of a cancelled run still reaches
        // onCancelled.
        if (cancelled) {
            onCancelled(result, callback);
        } else {
            onPostExecute(result, callback);
        }
    }

    @SuppressWarnings("unchecked")
    public Callback getCallback() {
        // The target fragment takes precedence over the activity; both casts are unchecked.
        Fragment target = getTargetFragment();
        if (target != null) {
            return (Callback) target;
        }
        return (Callback) getActivity();
    }

    public void onPreExecute(Callback callback) {
        onStart(callback);
    }

    public void onStart(Callback callback) {
    }

    public Result doInBackground(Params... params) {
        return doWork(params);
    }

    public Result doWork(Params... params) {
        // Reached when a subclass overrides neither doInBackground nor doWork.
        throw new UnsupportedOperationException(getClass().getName() + " defines no work");
    }

    public void onProgressUpdate(Callback callback, Void... progress) {
        onUpdate(callback, progress);
    }

    public void onUpdate(Callback callback, Void... progress) {
    }

    public void onPostExecute(Result result, Callback callback) {
        onResult(result, callback);
    }

    public void onResult(Result result, Callback callback) {
        deliverResult(result, callback);
    }

    public void deliverResult(Result result, Callback callback) {
    }

    public void onCancelled(Result result, Callback callback) {
        notifyProgress(result, callback);
    }

    public void notifyProgress(Result result, Callback callback) {
    }
}
