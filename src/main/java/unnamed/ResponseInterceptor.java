/*
 * Single hook that gets the route and the raw reply and returns a follow-up HttpRequest.
 */
package unnamed;

import java.io.IOException;

/**
 * Answers a reply that asks for credentials with the request to retry, or null to give up.
 */
public interface ResponseInterceptor {
    HttpRequest intercept(RequestRoute route, RawResponse response) throws IOException;
}
