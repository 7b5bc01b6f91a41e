/*
 * Provider that returns a new HotelDetailBuilderImpl on every get, created as an inner instance of
 * the side menu activity subcomponent, which ties each builder to it.
 */
package unnamed;

public class HotelDetailBuilderProvider implements Provider<HotelDetailComponent.HotelDetailBuilder> {
    public final AppComponentImpl.SideMenuActivitySubcomponentImpl owner;

    public HotelDetailBuilderProvider(AppComponentImpl.SideMenuActivitySubcomponentImpl owner) {

        this.owner = owner;
    }

    @Override
    public HotelDetailComponent.HotelDetailBuilder get() {
        return owner.new HotelDetailBuilderImpl();
    }
}
