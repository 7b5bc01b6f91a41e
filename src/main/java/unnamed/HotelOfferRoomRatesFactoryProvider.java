/*
 * Provider that returns a new room-rates subcomponent factory on each get, created as an inner
 * instance of the app component it holds.
 */
package unnamed;

public class HotelOfferRoomRatesFactoryProvider implements Provider4<HotelOfferRoomRatesSubcomponent.Factory>
{
    public final AppComponentImpl component;
    
    public HotelOfferRoomRatesFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }
    
    @Override
    public HotelOfferRoomRatesSubcomponent.Factory get() {
        return this.component.new HotelOfferRoomRatesFactoryImpl(null);
    }
}
