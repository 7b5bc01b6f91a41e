/*
 * result is set once by setResult, either from run when doExecute throws or from the subclass's
 * own work. That same moment opens the latch and runs the queued callbacks. await blocks on the
 * latch. setResultCallback either queues a callback or, if the result is already there, runs it at
 * once on the calling thread.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A services call on a GoogleApiClient whose outcome is a Status. The call sets its result once
 * (from doExecute on a client, or by doing its own work); await() waits for it and the result
 * callbacks are told it.
 */
public abstract class ApiMethod implements PendingResult<Status> {
    public final GoogleApiClient client;
    public final CountDownLatch done = new CountDownLatch(1);
    public final List<ResultCallback<? super Status>> callbacks = new ArrayList<ResultCallback<? super Status>>();
    public Status result;

    public ApiMethod(GoogleApiClient client) {
        this.client = client;
    }

    public abstract void doExecute(Api.AnyClient client) throws RemoteException;

    /**
     * Runs the call on the given client; a failed remote call ends it with an internal error.
     */
    public final void run(Api.AnyClient anyClient) {
        try {
            doExecute(anyClient);
        } catch (RemoteException e) {
            setResult(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getLocalizedMessage()));
        }
    }

    public final void setResult(Status status) {
        List<ResultCallback<? super Status>> waiting;
        synchronized (this) {
            // The first status wins; later calls return here, so no callback ever runs twice.
            if (result != null) {
                return;
            }
            result = status;
            // Callbacks are copied and cleared under the lock but run after it is released, so a
            // callback that calls back into this object does not wait on its lock. A callback
            // added after this point is run directly by setResultCallback.
            waiting = new ArrayList<ResultCallback<? super Status>>(callbacks);
            callbacks.clear();
        }
        // The latch opens before the callbacks run, so await does not wait for them. Counting down
        // also makes the result written above visible to the awaiting thread.
        done.countDown();
        for (ResultCallback<? super Status> callback : waiting) {
            callback.onResult(status);
        }
    }

    @Override
    public final Status await() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new Status(CommonStatusCodes.INTERRUPTED);
        }
        return result;
    }

    @Override
    public final Status await(long time, TimeUnit unit) {
        try {
            if (!done.await(time, unit)) {
                // A timeout returns a new TIMEOUT status and leaves result unset, so a later await
                // can still get the real one.
                return new Status(CommonStatusCodes.TIMEOUT);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new Status(CommonStatusCodes.INTERRUPTED);
        }
        return result;
    }

    @Override
    public final void setResultCallback(ResultCallback<? super Status> callback) {
        Status ready;
        synchronized (this) {
            ready = result;
            if (ready == null) {
                callbacks.add(callback);
                return;
            }
        }
        callback.onResult(ready);
    }
}
