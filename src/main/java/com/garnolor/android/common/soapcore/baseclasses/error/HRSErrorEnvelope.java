/*
 * Reads a SOAP error reply with Simple XML and turns its fault into an HRSException. Envelope,
 * Body and Fault carry the SOAP prefix and namespace from HRSRequestEnvelope. Because strict is
 * false, other elements, such as a header, are skipped instead of failing the read. The
 * three-argument constructor builds the same structure in memory, so parseError returns the values
 * passed in.
 */
package com.garnolor.android.common.soapcore.baseclasses.error;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequestEnvelope;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The SOAP envelope of an error reply: its body holds a Fault with the service's error code, message
 * and detail.
 */
@Root(name = "Envelope", strict = false)
@Namespace(prefix = HRSRequestEnvelope.SOAP_PREFIX, reference = HRSRequestEnvelope.SOAP_NAMESPACE)
public class HRSErrorEnvelope {

    @Element(name = "Body", required = false)
    @Namespace(prefix = HRSRequestEnvelope.SOAP_PREFIX, reference = HRSRequestEnvelope.SOAP_NAMESPACE)
    private Body body;

    public HRSErrorEnvelope() {
    }

    /**
     * Always creates both body and fault, so parseError on an envelope built here never returns
     * null.
     */
    public HRSErrorEnvelope(Integer code, String message, String detail) {
        this.body = new Body();
        this.body.fault = new Fault();
        this.body.fault.code = code;
        this.body.fault.message = message;
        this.body.fault.detail = detail;
    }

    /**
     * Returns the fault as an HRSException, or null when the envelope has no fault.
     */
    public HRSException parseError() {
        // A reply whose body has no Fault element leaves fault null, which yields null here rather
        // than an exception with no code.
        if (body == null || body.fault == null) {
            return null;
        }
        HRSException exception = new HRSException(body.fault.code, body.fault.message);
        exception.setDetailedMessage(body.fault.detail);
        return exception;
    }

    public static class Body {

        @Element(name = "Fault", required = false)
        @Namespace(prefix = HRSRequestEnvelope.SOAP_PREFIX, reference = HRSRequestEnvelope.SOAP_NAMESPACE)
        private Fault fault;
    }

    @Default(value = DefaultType.FIELD, required = false)
    public static class Fault {

        /**
         * Boxed, so a fault without a code element leaves it null, and the exception then carries
         * null as its code.
         */
        private Integer code;

        private String message;

        private String detail;
    }
}
