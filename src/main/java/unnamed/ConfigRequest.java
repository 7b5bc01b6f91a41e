/*
 * Every builder setter returns this and only fills the work or action field, so calls chain and
 * the last setter of each kind wins. ConfigManager reads context, id, ownerClass, tag and the
 * cancelled flag, and it sets tag and future. cancel may come from any thread while finish reads
 * the flag on the main thread. setInitializer, setUseCaseAction and setResultAction wrap other
 * callback shapes into a Work or an Action.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.usecase.executor.thinr.ThinrUseCaseExecutor;

import java.util.concurrent.Future;

import kotlin.Pair;

/**
 * One background task of {@link ConfigManager}: its work runs off the main thread on the input
 * given to execute/start, and its action gets the result on the main thread together with the
 * owner that is attached under the request's tag (of the owner class given to the manager). With
 * no work, the input itself is the result.
 *
 * @param <T> the owner that gets the result
 * @param <I> the input of the work
 * @param <R> the result of the work
 */
public class ConfigRequest<T, I, R> {

    /**
     * Work that makes the result from the input, off the main thread.
     */
    public interface Work<I, R> {
        R run(Context context, I input, ConfigRequest<?, ?, ?> request) throws Exception;
    }

    /**
     * Work that makes no result.
     */
    public interface Initializer<I> {
        void run(Context context, I input, ConfigRequest<?, ?, ?> request) throws Exception;
    }

    /**
     * Gets the result together with the attached owner, on the main thread.
     */
    public interface Action<T, R> {
        void apply(T owner, R result);
    }

    public final Context context;
    public final String id;
    public final Class<T> ownerClass;
    public Work<? super I, ? extends R> work;
    public Action<? super T, ? super R> action;
    public String tag;
    /**
     * Volatile, so a cancel from any thread is seen by finish on the main thread and by work that
     * checks isCancelled on the request it is given.
     */
    public volatile boolean cancelled;
    /**
     * Null until ConfigManager submits the work, and always null for a request without work.
     */
    public Future<?> future;

    public ConfigRequest(Context context, String id, Class<T> ownerClass) {
        this.context = context;
        this.id = id;
        this.ownerClass = ownerClass;
    }

    public ConfigRequest<T, I, R> setBackgroundTask(Work<? super I, ? extends R> work) {
        this.work = work;
        return this;
    }

    public ConfigRequest<T, I, R> inBackground(Work<? super I, ? extends R> work) {
        return setBackgroundTask(work);
    }

    public ConfigRequest<T, I, R> map(Work<? super I, ? extends R> work) {
        return setBackgroundTask(work);
    }

    public ConfigRequest<T, I, R> setWork(Work<? super I, ? extends R> work) {
        return setBackgroundTask(work);
    }

    public ConfigRequest<T, I, R> setInitializer(final Initializer<? super I> initializer) {
        // The wrapped work returns null, so the action receives null as the result.
        return setBackgroundTask((context, input, request) -> {
            initializer.run(context, input, request);
            return null;
        });
    }

    /**
     * Runs the use case of a (use case, parameter) input and pairs it with its result.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ConfigRequest<T, I, R> setUseCaseAction(final UseCaseAction useCaseAction) {
        // The input must be a kotlin Pair. Anything else fails the cast inside the work, where
        // ConfigManager logs the failure and delivers nothing.
        return setBackgroundTask((context, input, request) -> (R) useCaseAction.run((Pair) input));
    }

    public ConfigRequest<T, I, R> setResultCallback(Action<? super T, ? super R> action) {
        this.action = action;
        return this;
    }

    public ConfigRequest<T, I, R> withAction(Action<? super T, ? super R> action) {
        return setResultCallback(action);
    }

    public ConfigRequest<T, I, R> observe(Action<? super T, ? super R> action) {
        return setResultCallback(action);
    }

    public ConfigRequest<T, I, R> onResult(final ResultHandler<? super T, ? super R> handler) {
        // Adapts the handler's handle method as the Action; setCallback does the same with the
        // callback's onResult.
        return setResultCallback(handler::handle);
    }

    public ConfigRequest<T, I, R> setCallback(final TaskCallback<? super T, ? super R> callback) {
        return setResultCallback(callback::onResult);
    }

    /**
     * Hands the (use case, result) pair to the owner, the result target of a use case executor.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ConfigRequest<T, I, R> setResultAction(final ResultAction resultAction) {
        // The owner is cast to the executor's ResultCallback2 type only when the action runs. An
        // attached owner of another type therefore fails there, on the main thread.
        return setResultCallback((owner, result) ->
                resultAction.deliver((ThinrUseCaseExecutor.ResultCallback2) owner, (Pair) result));
    }

    /**
     * Starts the request under the tag whose owner is to get the result.
     */
    public void execute(I input, String tag) {
        ConfigManager.execute(this, input, tag);
    }

    public void start(I input, String tag) {
        execute(input, tag);
    }

    /**
     * The flag is set before the interrupt, so even work that ignores the interrupt has its result
     * dropped by finish.
     */
    public void cancel() {
        cancelled = true;
        if (future != null) {
            future.cancel(true);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
