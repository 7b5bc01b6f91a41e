/*
 * Callback with one method, passed the job's invocation data and its integer result.
 */
package unnamed;

import android.os.Bundle;

/**
 * Hears the end of a job that another process ran, with its result code.
 */
public interface IJobCallback {
    void jobFinished(Bundle invocationData, int result);
}
