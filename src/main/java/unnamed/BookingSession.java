/*
 * Holds the cache store and, on clear, drops both the requests and the responses of the hotel list
 * availability and of the hotel detail availability.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;

/**
 * The availability that a booking was made on. After the booking it is out of date: the cached
 * availability requests and responses are dropped, so the next search asks again.
 */
public class BookingSession {
    public final CacheStore cacheStore;

    public BookingSession(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    /**
     * Four caches are cleared by class; every other cached request and response type stays as it
     * is.
     */
    public void clear() {
        cacheStore.clearRequestCache(HRSHotelAvailRequest.class);
        cacheStore.clearResponseCache(HRSHotelAvailResponse.class);
        cacheStore.clearRequestCache(HRSHotelDetailAvailRequest.class);
        cacheStore.clearResponseCache(HRSHotelDetailAvailResponse.class);
    }
}
