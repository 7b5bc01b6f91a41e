/*
 * Supplies single-threaded plain and scheduled executors, wrapped as unconfigurable so callers
 * cannot resize or retune them.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutorFactory
implements ExecutorFactory {
    public SingleThreadExecutorFactory() {
    }

    @Override
    public final ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int priority) {
        // One core thread and one maximum thread with an unbounded queue, so tasks run one at a
        // time in submission order. Core timeout lets the only thread exit after 60 idle seconds;
        // it is recreated on the next task.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    public SingleThreadExecutorFactory(ExecutorFactoryMarker marker) {
        this();
    }

    @Override
    public final ScheduledExecutorService newSingleThreadScheduledExecutor(int corePoolSize, ThreadFactory threadFactory, int priority) {
        // The pool size is fixed at one thread, whatever corePoolSize says.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }
}
