/*
 * Relays start and stop requests from a remote job binder to a local JobService. Each call decodes
 * the Bundle into a JobInvocation.Builder with the GooglePlayReceiver job coder. A bundle that
 * cannot be decoded is logged with Log.wtf and dropped, so in that case the JobService is never
 * called and the start callback is not passed on.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.firebase.jobdispatcher.GooglePlayReceiver;
import com.firebase.jobdispatcher.JobService;

/**
 * Forwards remote start and stop calls to a {@link JobService}.
 */

public class JobServiceBinder extends IRemoteJobService.Stub {

    /**
     * Every decoded start and stop goes to this service, which is fixed at construction.
     */
    public final JobService service;

    public JobServiceBinder(JobService service) {
        this.service = service;
    }

    @Override
    public void start(Bundle invocationData, IJobCallback callback) {
        JobInvocation.Builder invocation = GooglePlayReceiver.getJobCoder().decodeIntentBundle(invocationData);
        if (invocation == null) {
            Log.wtf("FJD.JobService", "start: unknown invocation provided");
            return;
        }
        service.start(invocation.build(), callback);
    }

    @Override
    public void stop(final Bundle invocationData, boolean recreated) {
        JobInvocation.Builder invocation = GooglePlayReceiver.getJobCoder().decodeIntentBundle(invocationData);
        if (invocation == null) {
            Log.wtf("FJD.JobService", "stop: unknown invocation provided");
            return;
        }
        // The recreated flag is passed through unchanged along with the built invocation.
        service.stop(invocation.build(), recreated);
    }
}
