/*
 * Relays remote ad events to two optional receivers held under one lock: a long-lived listener and
 * a one-shot pending callback. Lifecycle events such as start, close, pause, finish and key-value
 * pairs go only to the listener. Error, cancel and complete go first to the pending callback,
 * which is cleared after it delivers once. When no callback is pending, cancel and complete fall
 * back to the listener's completion handler, while an error is dropped. The setters and every
 * relay except the empty warning handler take the lock.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
@Hide
public final class CallbackProxy extends RemoteAdListenerStub {
    @GuardedBy("mLock")
    public PendingResultCallback pendingCallback;
    /**
     * Monitor guarding both listener and pendingCallback.
     */
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public AdEventListener listener;

    public final void setListener(AdEventListener listener) {
        synchronized (this.lock) {
            this.listener = listener;
        }
    }

    public final void setPendingCallback(PendingResultCallback callback) {
        synchronized (this.lock) {
            this.pendingCallback = callback;
        }
    }

    @Override
    public final void onStart() {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.handleStart();
            }
        }
    }

    @Override
    public final void onClose() {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.handleClose();
            }
        }
    }

    @Override
    public final void onError(int err) {
        synchronized (this.lock) {
            if (this.pendingCallback != null) {
                // Error code 3 is reported as status 1 and any other code as status 2; for
                // example, onError(5) delivers 2.
                int i = err == 3 ? 1 : 2;
                this.pendingCallback.deliverStatus(i);
                // Clearing makes the callback one-shot, so a later error, cancel or complete falls
                // through to the listener or is dropped.
                this.pendingCallback = null;
            }
        }
    }

    @Override
    public final void onCancel() {
        synchronized (this.lock) {
            if (this.pendingCallback != null) {
                // Cancel reports status 0 to a pending callback; without one it is treated like a
                // completion.
                this.pendingCallback.deliverStatus(0);
                this.pendingCallback = null;
            } else if (this.listener != null) {
                this.listener.handleCompletion();
            }
        }
    }

    /**
     * Warnings reach neither receiver.
     */
    @Override
    public final void onWarning(String message) {
    }

    @Override
    public final void onStop() {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.handleStop();
            }
        }
    }

    @Override
    public final void onPause() {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.handlePause();
            }
        }
    }

    @Override
    public final void onDetach() {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.handleDetach();
            }
        }
    }

    @Override
    public final void onKeyValue(String key, String value) {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.handleKeyValue(key, value);
            }
        }
    }

    @Override
    public final void onComplete(AdResult result) {
        synchronized (this.lock) {
            if (this.pendingCallback != null) {
                // The result is delivered with status 0, the same status that cancel uses.
                this.pendingCallback.deliverResult(0, result);
                this.pendingCallback = null;
            } else if (this.listener != null) {
                this.listener.handleCompletion();
            }
        }
    }

    @Override
    public final void onDataReceived(VersionInfo version, String hostId) {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.handleData(version, hostId);
            }
        }
    }

    @Override
    public final void onFinish() {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.handleFinish();
            }
        }
    }
}
