/*
 * Declares how another process starts a job, with its data and a callback, and stops it, saying
 * whether a result must still be sent.
 */
package unnamed;

import android.os.Bundle;

/**
 * A job service that another process starts and stops jobs on.
 */
public interface IRemoteJobService {
    void start(Bundle invocationData, IJobCallback callback);

    void stop(Bundle invocationData, boolean needToSendResult);

    /**
     * The binder side of the service.
     */
    abstract class Stub extends android.os.Binder implements IRemoteJobService {
    }
}
