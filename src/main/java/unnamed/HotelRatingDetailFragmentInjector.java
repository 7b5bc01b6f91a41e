/*
 * Has only static members and passes a rating detail fragment and a host locator on to
 * FragmentInjector2.
 */
package unnamed;

/**
 * Injects the detail dialog of a guest rating from the graph that the locator finds.
 */
public final class HotelRatingDetailFragmentInjector {

    /**
     * Private, so the class is never instantiated.
     */
    private HotelRatingDetailFragmentInjector() {
    }

    public static void inject(HotelRatingDetailFragment fragment, HostLocator locator) {
        FragmentInjector2.inject(fragment, locator);
    }
}
