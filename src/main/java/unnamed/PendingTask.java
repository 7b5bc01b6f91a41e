/*
 * The query methods report the task's state, result and exception. Each add method registers a
 * listener together with the executor it runs on, and returns a task so that calls can be chained.
 * Failure and cancel listeners use ErrorHandler and CancelListener types.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation, with listeners told on the executor given for them
 * once it succeeds, fails or is cancelled.
 */
public interface PendingTask<TResult> {
    boolean isCanceled();

    boolean isSuccessful();

    TResult getResult();

    Exception getException();

    PendingTask<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    PendingTask<TResult> addOnFailureListener(Executor executor, ErrorHandler listener);

    PendingTask<TResult> addOnCanceledListener(Executor executor, CancelListener listener);
}
