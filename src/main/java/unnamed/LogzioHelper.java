/*
 * Callback contract for reporting each request's result. Implementations receive the request
 * together with either its response time or the exception it raised.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

/**
 * Receives every SOAP request's outcome for the remote log: the response time of an answer (null
 * when the service sent none) or the error.
 */
public interface LogzioHelper {

    void logResponse(HRSRequest request, Long responseTimeMillis);

    void logError(HRSRequest request, HRSException exception);
}
