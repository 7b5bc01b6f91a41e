/*
 * Factory that builds a new ReservationMapper on every get, from the HotelVenueIdResolver the
 * provider returns at that moment.
 */
package unnamed;

public final class ModuleFactory implements Factory<ReservationMapper> {
    public final Provider4<HotelVenueIdResolver> moduleProvider;

    public ModuleFactory(final Provider4<HotelVenueIdResolver> provider) {
        moduleProvider = provider;
    }

    public static ModuleFactory create(final Provider4<HotelVenueIdResolver> provider) {
        return new ModuleFactory(provider);
    }

    /**
     * Static so callers holding a resolver can build the mapper without a factory.
     */
    public static ReservationMapper createFromModule(final HotelVenueIdResolver hotelVenueIdResolver) {
        return new ReservationMapper(hotelVenueIdResolver);
    }

    @Override
    public ReservationMapper get() {
        return ModuleFactory.createFromModule(moduleProvider.get());
    }
}
