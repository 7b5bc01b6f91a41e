/*
 * finishJob only forwards to the host's onJobFinished, passing the invocation and the result
 * unchanged.
 */
package unnamed;

/**
 * Hosts jobs that outside schedulers run and hears when they end.
 */
public abstract class JobHost {

    public abstract void onJobFinished(JobInvocation invocation, int result);

    public static void finishJob(JobHost host, JobInvocation invocation, int result) {
        host.onJobFinished(invocation, result);
    }
}
