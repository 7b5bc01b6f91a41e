/*
 * Top of the request object graph: serializing an instance writes the soapenv-prefixed Envelope
 * with the request nested in its Body, and strict=false lets unknown elements be skipped when
 * reading.
 */
package com.garnolor.android.common.soapcore.baseclasses.request.base;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The SOAP envelope a request is sent in: an Envelope element with a Body that holds the request.
 */
@Root(name = "Envelope", strict = false)
@Namespace(prefix = HRSRequestEnvelope.SOAP_PREFIX, reference = HRSRequestEnvelope.SOAP_NAMESPACE)
public class HRSRequestEnvelope {

    /**
     * Also used by HRSRequestData and HRSResponseEnvelope, so envelope, body and response all bind
     * to the same prefix and namespace; changing it here changes all three.
     */
    public static final String SOAP_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String SOAP_PREFIX = "soapenv";

    @Element(name = "Body", required = false)
    private HRSRequestData body;

    public HRSRequestEnvelope() {
    }

    public HRSRequestEnvelope(HRSRequestData body) {
        this.body = body;
    }

    public HRSRequestData getBody() {
        return body;
    }
}
