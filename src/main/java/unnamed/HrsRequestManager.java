package unnamed;

import android.os.ResultReceiver;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

/**
 * Handles web service requests that are executed in the background.
 */
public interface HrsRequestManager {

    /**
     * enqueues a non-blocking web service request
     *
     * @param request request to execute
     * @param r ResultReceiver to receive request status updates
     * @return long generated request Id
     */
    long enqueue(HRSRequest request, ResultReceiver r);

    /**
     * enqueues a non-blocking web service request with a given priority
     *
     * @param request request to execute
     * @param r ResultReceiver to receive request status updates
     * @param priority priority of the request
     * @return long generated request Id
     */
    long enqueueWithPriority(HRSRequest request, ResultReceiver r, int priority);

    /**
     * returns the current status for a given request Id
     *
     * @param requestID long request Id
     * @return PendingRequest for the given request Id
     */
    PendingRequest getRequestStatus(long requestID);

    /**
     * invoked if the executed request failed
     *
     * @param ex exception that occured
     * @param requestID request Id of the executed request
     */
    void onRequestFailed(HRSException ex, long requestID);

    /**
     * invoked if the executed request completed successfully
     *
     * @param hrsResponse the response
     * @param requestID request Id of the executed request
     */
    void onRequestCompleted(HRSResponse hrsResponse, long requestID);
}
