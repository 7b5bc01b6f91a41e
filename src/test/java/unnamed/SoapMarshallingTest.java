/*
 * Round-trips SOAP XML through one SoapConverter. A login request wrapped in HRSRequestData and
 * HRSRequestEnvelope is written to a StringWriter and searched for its action and class markers. A
 * hand-built response envelope is read into HRSResponseEnvelope, whose parseResponse yields the
 * HRSLoginResponse named by the response element's class attribute.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garnolor.android.common.soapcore.baseclasses.request.HRSLoginRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequestData;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequestEnvelope;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSLoginResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponseEnvelope;

import org.junit.Test;

import java.io.StringWriter;

/** The SOAP back end's XML: requests carry their action, responses read nil elements as absent. */
public class SoapMarshallingTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own converter.
     */
    private final SoapConverter converter = new SoapConverter(new RequestActionStrategy());

    @Test
    public void requestBodyCarriesTheActionOfItsRequestClass() throws Exception {
        StringWriter xml = new StringWriter();
        converter.write(new HRSRequestEnvelope(new HRSRequestData(new HRSLoginRequest())), xml);

        // The XML itself is the failure message, so a miss shows what was written. soapAction
        // holds the simple class name, while the class attribute below holds the fully qualified
        // one.
        assertTrue(xml.toString(), xml.toString().contains("Body soapAction=\"HRSLoginRequest\""));
        assertTrue(xml.toString(), xml.toString().contains("<request class=\"" + HRSLoginRequest.class.getName() + "\""));
    }

    @Test
    public void nilElementsOfAResponseStayNull() throws Exception {
        String xml = "<soapenv:Envelope xmlns:soapenv=\"" + HRSRequestEnvelope.SOAP_NAMESPACE + "\"><soapenv:Body>"
                + "<response class=\"" + HRSLoginResponse.class.getName() + "\">"
                + "<traceId nil=\"true\"/><resultCode>0</resultCode></response>"
                + "</soapenv:Body></soapenv:Envelope>";

        HRSLoginResponse response = (HRSLoginResponse) converter.read(HRSResponseEnvelope.class, xml).parseResponse();

        assertNull(response.getTraceId());
        // A resultCode of 0 after the nil traceId shows that one nil element doesn't stop the rest
        // of the response from parsing.
        assertEquals(Integer.valueOf(0), response.getResultCode());
    }
}
