/*
 * A FutureTask that orders itself for priority scheduling. Tasks flagged internal come before all
 * others, and among tasks of the same kind a lower sequence number comes first, so tasks run in
 * the order they were created. The sequence number comes from a counter shared by all tasks, and
 * failures are logged under the task's name before the future completes.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask<V> extends FutureTask<V> implements Comparable {
    public final String taskName;
    public final boolean internalTask;
    public final long sequenceNumber;
    public final SettingsProvider scheduler;

    public PrioritizedTask(SettingsProvider scheduler2, Runnable runnable, boolean internal, String taskName2) {
        super(runnable, null);
        this.scheduler = scheduler2;
        // A null task name fails here, before a sequence number is taken from the counter.
        Preconditions.checkNotNull(taskName2);
        this.sequenceNumber = SettingsProvider.getTaskCounter().getAndIncrement();
        this.taskName = taskName2;
        this.internalTask = false;
        // Only an error is logged when the counter reaches Long.MAX_VALUE; construction still goes
        // ahead.
        if (this.sequenceNumber == Long.MAX_VALUE) {
            scheduler2.getLog().error().log("Tasks index overflow");
        }
    }

    public PrioritizedTask(SettingsProvider scheduler2, Callable<V> callable, boolean internal, String taskName2) {
        super(callable);
        this.scheduler = scheduler2;
        Preconditions.checkNotNull(taskName2);
        this.sequenceNumber = SettingsProvider.getTaskCounter().getAndIncrement();
        this.taskName = taskName2;
        this.internalTask = internal;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            scheduler2.getLog().error().log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparing with anything other than a PrioritizedTask throws ClassCastException.
        PrioritizedTask<?> other = (PrioritizedTask<?>) obj;
        if (this.internalTask != other.internalTask) {
            // An internal task returns -1 against a non-internal one, so it sorts first whatever
            // the sequence numbers are.
            return !this.internalTask ? 1 : -1;
        }
        if (this.sequenceNumber < other.sequenceNumber) {
            return -1;
        }
        if (this.sequenceNumber > other.sequenceNumber) {
            return 1;
        }
        // Equal numbers are reached only when a task is compared with itself or when numbers are
        // reused, so this case logs a warning and reports the two as equal.
        this.scheduler.getLog().warning().log("Two tasks share the same index. index", Long.valueOf(this.sequenceNumber));
        return 0;
    }

    @Override
    public final void setException(Throwable throwable) {
        // Logs the task name and the exception, then records the exception so that get() rethrows
        // it.
        this.scheduler.getLog().error().log(this.taskName, throwable);
        super.setException(throwable);
    }
}
