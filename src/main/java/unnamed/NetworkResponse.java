/*
 * Holds a raw response as it was received.
 */
package unnamed;

import java.util.Map;

/**
 * A raw HTTP response: status code (a), body (b) and headers (c).
 */
public class NetworkResponse {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    /**
     * The array and map are stored as given, without being copied.
     */
    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.a = statusCode;
        this.b = data;
        this.c = headers;
    }
}
