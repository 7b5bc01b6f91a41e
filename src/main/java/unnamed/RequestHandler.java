/*
 * A handler gets either handleResponse or handleError for a request; its Listener carries the same
 * split onward, typed by what the handler builds.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

/**
 * Handles the outcome of one request: its response, or the error code of its failure.
 */
public interface RequestHandler {

    void handleResponse(HRSResponse response);

    void handleError(int errorCode);

    /**
     * Gets what a handler made of the response, or the error code.
     */
    interface Listener<T> {
        void onResult(T result);

        void onError(int errorCode);
    }
}
