/*
 * Supplies room-rates child component builders from the enclosing room-rates component. Each get()
 * creates a new builder bound to that component instance.
 */
package unnamed;

public class PrimaryProviderFactory implements Provider2<RoomRatesChildComponent.Builder> {
    public final AppComponentImpl.HotelOfferRoomRatesComponentImpl factory;

    public PrimaryProviderFactory(AppComponentImpl.HotelOfferRoomRatesComponentImpl hotelOfferRoomRatesComponentImpl) {
        this.factory = hotelOfferRoomRatesComponentImpl;
    }

    @Override
    public RoomRatesChildComponent.Builder get() {
        return this.factory.new RoomRatesChildComponentBuilder(null);
    }
}
