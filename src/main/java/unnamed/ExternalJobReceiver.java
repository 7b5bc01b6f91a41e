/*
 * Receives job-finished callbacks over binder and decodes the results bundle into an invocation
 * with the receiver's job coder. The built invocation and the result code then go to the host,
 * which finishes the job.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.firebase.jobdispatcher.GooglePlayReceiver;

public class ExternalJobReceiver extends JobCallback.Stub {
    public final JobHost service;

    public ExternalJobReceiver(JobHost service) {
        this.service = service;
    }

    @Override
    public void jobFinished(Bundle results, int result) {
        InvocationRecord.Builder invocation = GooglePlayReceiver.getJobCoder().decode(results);
        // A bundle that cannot be decoded is logged as a wtf and dropped, and the host is not
        // called.
        if (invocation == null) {
            Log.wtf("FJD.ExternalReceiver", "jobFinished: unknown invocation provided");
        } else {
            JobHost.finishJob(this.service, invocation.build(), result);
        }
    }
}
