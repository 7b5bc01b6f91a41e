/*
 * Keeps every job entry handed to register in a shared list and schedules each one right away with
 * the given context.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The job services of the app: each entry registered here is rescheduled when the app starts.
 */
public final class JobServiceRegistry {
    public static final List<JobEntry> entries = new ArrayList<>();

    /**
     * A job service's entry: schedules its job.
     */
    public interface JobEntry {
        void schedule(Context context);
    }

    /**
     * The lock is the class, so concurrent registrations do not interleave. Each entry is added
     * before it is scheduled; if schedule throws, that entry stays listed and the rest of the
     * collection is neither added nor scheduled. Registering an entry twice lists it twice.
     */
    public static synchronized void register(Collection<? extends JobEntry> jobEntries, Context context) {
        for (JobEntry entry : jobEntries) {
            entries.add(entry);
            entry.schedule(context);
        }
    }
}
