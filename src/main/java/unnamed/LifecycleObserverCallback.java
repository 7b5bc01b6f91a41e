/*
 * Callback invoked with a lifecycle owner, its event, a boolean flag and a MethodCallsLogger.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public interface LifecycleObserverCallback
{
    void onLifecycleEvent(final LifecycleOwner source, final Lifecycle.Event event, final boolean onAny, final MethodCallsLogger callLog);
}
