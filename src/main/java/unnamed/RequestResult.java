/*
 * Immutable holder of ad unit id, body and error; nothing here requires exactly one of body or
 * error.
 */
package unnamed;

/**
 * The outcome of an ad request: the ad unit it was for and the response body, or the error.
 */
public class RequestResult {
    public final String adUnitId;
    public final String body;
    public final Throwable error;

    public RequestResult(String adUnitId, String body, Throwable error) {
        this.adUnitId = adUnitId;
        this.body = body;
        this.error = error;
    }
}
