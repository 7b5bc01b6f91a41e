/*
 * Immutable holder of a RequestInfo and its outcome: body, headers, status, message, error, and
 * send and receive times in milliseconds. Every field is a reference type, so any of them may be
 * null, and the constructor stores the values as given without checking them against each other.
 */
package unnamed;

/**
 * The response to a RequestInfo: what came back, or the error.
 */
public class ResponseInfo {

    public final RequestInfo request;
    public final Object body;
    public final Object headers;
    public final Integer statusCode;
    public final String message;
    public final Throwable error;
    public final Long sentAtMillis;
    public final Long receivedAtMillis;

    public ResponseInfo(RequestInfo request, Object body, Object headers, Integer statusCode, String message,
            Throwable error, Long sentAtMillis, Long receivedAtMillis) {
        this.request = request;
        this.body = body;
        this.headers = headers;
        this.statusCode = statusCode;
        this.message = message;
        this.error = error;
        this.sentAtMillis = sentAtMillis;
        this.receivedAtMillis = receivedAtMillis;
    }
}
