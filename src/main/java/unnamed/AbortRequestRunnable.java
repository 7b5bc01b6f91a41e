/*
 * A runnable that, when run, looks up the client's registered call for requestId and cancels it.
 * An id with no entry does nothing.
 */
package unnamed;

/**
 * Cancels the call registered under the request id, if one is still running.
 */
public final class AbortRequestRunnable implements Runnable {
    public final SoapServiceClient client;
    public final long requestId;

    public AbortRequestRunnable(SoapServiceClient client, long requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The lookup happens at run time, so a call registered after this runnable was built is
        // still found.
        Call<?> call = client.callRegistry.get(requestId);
        if (call != null) {
            call.cancel();
        }
    }
}
