/*
 * Provider that returns a new HotelDetailsChildComponentBuilder on every get, created as an inner
 * instance of the hotel details subcomponent, which ties each builder to it.
 */
package unnamed;

public class HotelDetailsChildBuilderProvider implements Provider<HotelDetailsChildComponent.Builder> {
    public final AppComponentImpl.HotelDetailsSubcomponentImpl owner;

    public HotelDetailsChildBuilderProvider(AppComponentImpl.HotelDetailsSubcomponentImpl owner) {
        this.owner = owner;
    }

    @Override
    public HotelDetailsChildComponent.Builder get() {
        return owner.new HotelDetailsChildComponentBuilder();
    }
}
