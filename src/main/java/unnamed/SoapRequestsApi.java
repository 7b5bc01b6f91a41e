/*
 * Declares the Retrofit call that posts a request envelope to a URL and reads the reply as a
 * response envelope.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequestEnvelope;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponseEnvelope;

/**
 * The SOAP service as Retrofit calls it: every request envelope is posted to the given URL and the
 * reply is read as a response envelope.
 */
public interface SoapRequestsApi {

    Call<HRSResponseEnvelope> send(String url, HRSRequestEnvelope envelope);
}
