/*
 * Runnable that runs under the lock of the object returned by JobService.a(service). Unless
 * service.a(job) holds, it removes that object's entry under the job's tag and calls a(0) on the
 * removed entry.
 */
package unnamed;

import com.firebase.jobdispatcher.JobService;

public class JobCompletionTask implements Runnable {
    public final PendingRequestInfo job;
    public final JobService service;

    public JobCompletionTask(JobService service, PendingRequestInfo job) {
        this.service = service;
        this.job = job;
    }

    @Override
    public void run() {
        synchronized (JobService.a(service)) {
            // A true result ends the run early, so nothing is removed.
            if (service.a(job)) {
                return;
            }
            JobService.a callback = (JobService.a) JobService.a(service).remove(job.getTag());
            // When no entry exists under the tag, there is nothing to call.
            if (callback != null) {
                callback.a(0);
            }
        }
    }
}
