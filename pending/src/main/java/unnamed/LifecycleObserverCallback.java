package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleObserverCallback
{
    /**
     * Receives one lifecycle event together with its source, the onAny flag and a call log.
     */
    void onLifecycleEvent(final LifecycleSource source, final Lifecycle.Event event, final boolean onAny, final MethodCallLog callLog);
}
