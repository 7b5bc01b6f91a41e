/*
 * A dependency-injection factory that holds a provider of HotelRequestManager. On each get it
 * takes a manager from that provider and builds a new HotelRequestInteractor. The static create
 * and newInstance methods let generated code build the factory or the interactor directly.
 */
package unnamed;

public final class HotelRequestInteractorFactory implements W_b<HotelRequestInteractor> {
    public final Provider4<HotelRequestManager> provider;

    public HotelRequestInteractorFactory(Provider4<HotelRequestManager> provider2) {
        this.provider = provider2;
    }

    public static HotelRequestInteractorFactory create(Provider4<HotelRequestManager> provider2) {
        return new HotelRequestInteractorFactory(provider2);
    }

    public static HotelRequestInteractor newInstance(HotelRequestManager hotelRequestManager) {
        return new HotelRequestInteractor(hotelRequestManager);
    }

    @Override
    public HotelRequestInteractor get() {
        return newInstance(provider.get());
    }
}
