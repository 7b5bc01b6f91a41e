/*
 * Exposes fixed coroutine dispatchers through static getters: the default, an unconfined one and
 * the IO dispatcher, each stored once when the class loads. getIoHolder returns the main
 * dispatcher.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class SchedulerHolder {

    public static final CoroutineDispatcher primaryScheduler = Dispatchers.getDefault();
    public static final CoroutineDispatcher secondaryScheduler = UnconfinedDispatcher.INSTANCE;
    public static final CoroutineDispatcher ioScheduler = Dispatchers.getIO();

    public static final SchedulerHolder INSTANCE = new SchedulerHolder();

    /**
     * Main is read from Dispatchers on each call rather than stored like the others.
     */
    public static MainCoroutineDispatcher getIoHolder() {
        return Dispatchers.getMain();
    }

    public static CoroutineDispatcher getPrimaryScheduler() {
        return primaryScheduler;
    }

    public static CoroutineDispatcher getSecondaryScheduler() {
        return secondaryScheduler;
    }

    public static CoroutineDispatcher getIoScheduler() {
        return ioScheduler;
    }

}
