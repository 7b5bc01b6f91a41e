/*
 * Forwards an error to the wrapped listener's onError; for a base ResponseListener this settles
 * its future unless it has already finished.
 */
package unnamed;

/**
 * Hands the error of a request to the listener that also takes its response.
 */
public final class ResponseErrorListener {
    public final ResponseListener<?> listener;

    public ResponseErrorListener(ResponseListener<?> listener) {
        this.listener = listener;
    }

    public final void onErrorResponse(Throwable error) {
        listener.onError(error);
    }
}
