/*
 * Buffers command batches until a BatchResultListener is set, then delivers them in arrival order;
 * later batches go straight to the listener.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

public class CallbackBuffer implements BatchCallbackHost {
    public Queue<Command[]> pendingBatches = new LinkedList<>();

    /**
     * When null, dispatch queues batches instead of delivering them.
     */
    public BatchResultListener callback;

    @Override // BatchCallbackHost
    public void setCallback(BatchResultListener callback) {
        this.callback = callback;
        // Setting a null callback leaves the queue untouched, so buffered batches wait for a later
        // non-null one.
        while (!pendingBatches.isEmpty() && callback != null) {
            dispatch(pendingBatches.poll());
        }
    }

    @Override // BatchCallbackHost
    public void clearCallback() {
        callback = null;
    }

    public void dispatch(Command[] commands) {
        // Reads the field once so the null check and the call use the same listener.
        BatchResultListener callback = this.callback;
        if (callback != null) {
            callback.onBatchReady(commands);
        } else {
            pendingBatches.add(commands);
        }
    }
}
