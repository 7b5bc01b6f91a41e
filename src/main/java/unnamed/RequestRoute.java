/*
 * Wraps an OkHttp Route; toString gives the route's own text, or "null" when none is held.
 */
package unnamed;

/**
 * The route a request took to its server (address, proxy and socket address).
 */
public final class RequestRoute {
    public final okhttp3.Route route;

    public RequestRoute(okhttp3.Route route) {
        this.route = route;
    }

    @Override
    public String toString() {
        return String.valueOf(route);
    }
}
