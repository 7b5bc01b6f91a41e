/*
 * Adds no behaviour of its own. The constructor passes the cache store and executor straight to
 * ReservationProfileClient.
 */
package unnamed;

/**
 * The request client under the name that the screens and the DI wiring use: the same client as
 * {@link ReservationProfileClient}.
 */
public class HotelRequestManager extends ReservationProfileClient {

    public HotelRequestManager(CacheStore responseObserver, HrsRequestExecutor requestTransport) {
        super(responseObserver, requestTransport);
    }
}
