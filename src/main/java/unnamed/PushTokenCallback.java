/*
 * Receives the token as a TaskCallback stub and hands it to the owning task's callback on the
 * handler configured for the task's owner.
 */
package unnamed;

/**
 * The service's answer with the push token, handed to the request's callback on the client's
 * thread.
 */
public class PushTokenCallback extends TaskCallback.Stub {
    public final PushTokenTask task;

    public PushTokenCallback(PushTokenTask task) {
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(final String token) {
        A4SConfiguration.getHandler(task.owner).post(new Runnable() {
            @Override
            public void run() {
                // Read when the posted runnable runs, so a callback cleared before then receives
                // nothing.
                if (task.callback != null) {
                    task.callback.onResult(token);
                }
            }
        });
    }
}
