/*
 * Reads an incoming SOAP reply: the reader fills the Envelope, then its Body, then the response
 * inside it, and parseResponse hands back whatever response object the body holds. strict=false on
 * the root lets unknown elements be skipped instead of failing. The second constructor builds the
 * same shape around an existing response.
 */
package com.garnolor.android.common.soapcore.baseclasses.response.base;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * A SOAP envelope whose body holds one response element, whose class attribute names the
 * response's class.
 */
@Root(name = "Envelope", strict = false)
@Namespace(prefix = HRSRequestEnvelope.SOAP_PREFIX, reference = HRSRequestEnvelope.SOAP_NAMESPACE)
public class HRSResponseEnvelope {

    /**
     * The namespace annotation binds Body to the soapenv prefix and namespace that the envelope
     * declares; null when the reply has no Body.
     */
    @Element(name = "Body", required = false)
    @Namespace(prefix = HRSRequestEnvelope.SOAP_PREFIX, reference = HRSRequestEnvelope.SOAP_NAMESPACE)
    private Body body;

    public HRSResponseEnvelope() {
    }

    /**
     * Fills body directly, so parseResponse on the result returns this same response.
     */
    public HRSResponseEnvelope(HRSResponse response) {
        this.body = new Body();
        this.body.response = response;
    }

    /**
     * Returns the response in the body, or null when the envelope has none.
     */
    public HRSResponse parseResponse() {
        return body != null ? body.response : null;
    }

    /**
     * Static, so the reader can create it without an envelope instance, through its implicit
     * no-argument constructor.
     */
    public static class Body {

        /**
         * Declared as HRSResponse, so any subclass instance can be held here; it is private, but
         * the enclosing envelope can still read it.
         */
        @Element(name = "response", required = false)
        private HRSResponse response;
    }
}
