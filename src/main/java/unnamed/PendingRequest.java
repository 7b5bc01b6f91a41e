/*
 * Tracks one request together with its creation timestamp and, once known, its response or
 * exception. Identity rests only on the timestamp, so two instances with equal timestamps are
 * equal whatever their requests. Setting an exception also creates an event object for it.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

public class PendingRequest
{

    public PendingRequest(long timestamp, HRSRequest request)
    {
        this.timestamp = Long.valueOf(timestamp);
        this.request = request;
    }

    public void setResponse(HRSResponse response)
    {
        this.response = response;
    }

    public DataEvent<HRSException> getExceptionObservable()
    {
        return exceptionObservable;
    }

    public HRSRequest getRequest()
    {
        return request;
    }

    public HRSResponse getResponse()
    {
        return response;
    }

    /**
     * Only the timestamp is compared; two nulls count as equal.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof PendingRequest))
        {
            return false;
        } else
        {
            PendingRequest other = (PendingRequest)obj;
            if (timestamp == null)
            {
                if (other.timestamp != null)
                    return false;
            } else
            if (!timestamp.equals(other.timestamp))
                return false;
            return true;
        }
    }

    public int hashCode()
    {
        int result = 1;
        // Result is 31 plus the timestamp's hash, or 31 when null; for timestamp 5L, Long.hashCode
        // gives 5, so the result is 36.
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        return result;
    }

    public HRSException getException()
    {
        return exception;
    }

    public void setException(HRSException exception)
    {
        this.exception = exception;
        // A fresh DataEvent is made on every call; before any call getExceptionObservable returns
        // null.
        exceptionObservable = new DataEvent<HRSException>(exception);
    }

    public Long timestamp;
    public HRSRequest request;
    public HRSResponse response;
    public HRSException exception;
    public DataEvent<HRSException> exceptionObservable;
}
