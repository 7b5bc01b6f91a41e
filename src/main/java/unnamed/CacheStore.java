/*
 * Two concurrent maps hold at most one request and one response for each runtime class, and a
 * later store for the same class replaces the earlier one. Readers fetch by the class they expect
 * and get null when nothing is stored under it.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the last request and the last response of each SOAP class, so that later screens can reuse
 * them without another call.
 */
public class CacheStore {
    /**
     * Keyed by getClass() of the stored object, so a subclass instance sits under its own class
     * and is not found by asking for its parent class.
     */
    public final Map<Class<?>, HRSRequest> requests = new ConcurrentHashMap<>();
    public final Map<Class<?>, HRSResponse> responses = new ConcurrentHashMap<>();

    public CacheStore() {
    }

    /**
     * Stores the request under its class, replacing the one stored before; null is ignored.
     */
    public void cacheRequest(HRSRequest request) {
        if (request != null) {
            requests.put(request.getClass(), request);
        }
    }

    /**
     * Stores the response under its class, replacing the one stored before; null is ignored.
     */
    public void cacheResponse(HRSResponse response) {
        if (response != null) {
            responses.put(response.getClass(), response);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends HRSRequest> T get(Class<T> requestClass) {
        // The unchecked cast matches as long as entries arrive through cacheRequest, which keys
        // each request by its own class; an absent class gives null.
        return (T) requests.get(requestClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends HRSResponse> T getCachedResponse(Class<T> responseClass) {
        return (T) responses.get(responseClass);
    }

    public void clearRequestCache(Class<?> requestClass) {
        requests.remove(requestClass);
    }

    public void clearResponseCache(Class<?> responseClass) {
        responses.remove(responseClass);
    }

    /**
     * Forgets whatever is stored under the class, request or response.
     */
    public void clear(Class<?> type) {
        // Both maps are cleared because the same class object may be a key in either of them.
        requests.remove(type);
        responses.remove(type);
    }
}
