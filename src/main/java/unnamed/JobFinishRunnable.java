package unnamed;

import android.app.job.JobParameters;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.jobs.AlarmJobService;

/**
 * When run, hands the service callback a JobFinishCallback built around this runnable, which
 * carries the stored alarm service and job parameters.
 */
public class JobFinishRunnable implements Runnable {
    public final AlarmJobService service;
    public final A4SService.a serviceCallback;
    public final JobParameters parameters;

    public JobFinishRunnable(AlarmJobService service, A4SService.a callback, JobParameters parameters) {
        this.service = service;
        this.serviceCallback = callback;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        // The service and parameters are not read here; they stay on this instance, which is what
        // JobFinishCallback receives.
        serviceCallback.a(new JobFinishCallback(this));
    }
}
