/*
 * Sits between the envelope and the request as the Body element, bound to the SOAP envelope
 * namespace through the soapenv prefix.
 */
package com.garnolor.android.common.soapcore.baseclasses.request.base;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

/**
 * The SOAP body of a request envelope. It holds one request element, whose class attribute names
 * the request's class.
 */
@Namespace(prefix = HRSRequestEnvelope.SOAP_PREFIX, reference = HRSRequestEnvelope.SOAP_NAMESPACE)
public class HRSRequestData {

    /**
     * Declared as the base type, so any subclass instance can be carried here; optional, so a body
     * without a request reads back as null.
     */
    @Element(name = "request", required = false)
    private HRSRequest request;

    public HRSRequestData() {
    }

    public HRSRequestData(HRSRequest request) {
        this.request = request;
    }

    public HRSRequest getRequest() {
        return request;
    }
}
