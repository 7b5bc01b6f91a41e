/*
 * Keeps an optional numeric code alongside the standard message and cause. The code is fixed at
 * construction, while the detail text can be set only from this package, which HRSErrorEnvelope
 * does. Every constructor ends in the three-argument one, so the no-argument form has a null code,
 * message and cause.
 */
package com.garnolor.android.common.soapcore.baseclasses.error;

/**
 * A failed SOAP call: the service's error code and message, or one of the app's own codes
 * (-99999 unknown, -99998 aborted, 10100 IO, 10105 parsing) with the cause.
 */
public class HRSException extends Exception {

    private final Integer code;

    private String detailedMessage;

    public HRSException() {
        this(null, null, null);
    }

    public HRSException(Integer code, String message) {
        this(code, message, null);
    }

    public HRSException(Integer code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * The detail text of the service's fault, if it sent one.
     */
    public String getDetailedMessage() {
        return detailedMessage;
    }

    void setDetailedMessage(String detailedMessage) {
        this.detailedMessage = detailedMessage;
    }
}
