/*
 * Tracks a container load through states 1 to 4 and queues work until the load ends; LoadCallback
 * moves the state to 3 or 4 and then drains the queue onto the executor. The two constructors make
 * different objects. One is for loading, with context, executor and loader. The other holds only
 * an instruction for evaluate, and its loading fields are null.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;

/**
 * A container's load state (1 new, 2 loading, 3 loaded, 4 timed out) with the tasks that wait for
 * the load; as an instruction made from a container's code, evaluate runs it in a scope.
 */
public class ContainerState {
    public final Context context;
    public final ExecutorService executor;
    public final LocalStorage loader;
    /**
     * Tasks queued here run only after LoadCallback has recorded the load's outcome.
     */
    public final Queue<Runnable> pendingTasks = new LinkedList<>();
    public final Value<?> instruction;
    /**
     * Volatile, so a state written on an executor thread is seen by readers on other threads.
     */
    public volatile int state = 1;
    public volatile String resource;

    public ContainerState(Context context, ExecutorService executor, LocalStorage loader) {
        this.context = context;
        this.executor = executor;
        this.loader = loader;
        // A loading state has no instruction of its own, so evaluate on it evaluates UNDEFINED.
        this.instruction = CompletionSignal.UNDEFINED;
    }

    public ContainerState(Value<?> instruction) {
        this.context = null;
        this.executor = null;
        this.loader = null;
        this.instruction = instruction;
    }

    public static Context getContext(ContainerState state) {
        return state.context;
    }

    public static ExecutorService getExecutor(ContainerState state) {
        return state.executor;
    }

    public static LocalStorage getLoader(ContainerState state) {
        return state.loader;
    }

    public static Queue<Runnable> getPendingTasks(ContainerState state) {
        return state.pendingTasks;
    }

    public static int getState(ContainerState state) {
        return state.state;
    }

    public static void setState(ContainerState state, int value) {
        state.state = value;
    }

    public Value<?> evaluate(SymbolScope scope) {
        return Evaluator.evaluate(scope, instruction);
    }

    /**
     * Told the outcome of a load: the container's resource, or null when none was found. Tasks
     * that waited run either way.
     */
    public final class LoadCallback {
        public LoadCallback(Object unused) {
        }

        public void onLoaded(String loaded) {
            // State and resource are set on the executor. The queued tasks are then submitted
            // there one by one, each as its own executor job.
            executor.execute(() -> {
                resource = loaded;
                // A null resource means nothing was found: onLoaded(null) leaves state 4, while
                // any non-null string gives 3.
                state = loaded != null ? 3 : 4;
                while (!pendingTasks.isEmpty()) {
                    executor.execute(pendingTasks.remove());
                }
            });
        }
    }
}
