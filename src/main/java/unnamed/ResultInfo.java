/*
 * Immutable triple; both codes are primitives and always set, while the message may be null.
 */
package unnamed;

/**
 * A status code with an error code and a message.
 */
public final class ResultInfo {
    public final int statusCode;
    public final int errorCode;
    public final String message;

    public ResultInfo(int statusCode, int errorCode, String message) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.message = message;
    }
}
