/*
 * Groups the objects that a measurement component reads from its host: each getter returns one of
 * them.
 */
package unnamed;

import android.content.Context;

/**
 * What a measurement component runs in: the context, the monitor, the worker, the utilities and the local store.
 */
public interface ComponentHost {
    Context getContext();

    LogFormatter getMonitor();

    TaskDispatcher getScheduler();

    ConditionalPropertyUtils getUtils();

    LocalStorage getDataStore();
}
