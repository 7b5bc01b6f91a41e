/*
 * Static setters that each assign one dependency to the matching public field of
 * HotelOfferOffersFragment. None of them checks for null, and none depends on another having run
 * first.
 */
package unnamed;

public final class FragmentMembersInjector implements MembersInjector<HotelOfferOffersFragment>
{
    public static void injectPriceFormatter(final HotelOfferOffersFragment hotelOfferOffersFragment, final PriceCalculator priceFormatter) {
        hotelOfferOffersFragment.priceFormatter = priceFormatter;
    }
    
    /**
     * This method stores a PriceFormatter in localeInfo, while injectPriceFormatter stores a
     * PriceCalculator in priceFormatter.
     */
    public static void injectLocaleInfo(final HotelOfferOffersFragment hotelOfferOffersFragment, final PriceFormatter localeInfo) {
        hotelOfferOffersFragment.localeInfo = localeInfo;
    }
    
    public static void injectUserInfoProvider(final HotelOfferOffersFragment hotelOfferOffersFragment, final AppTracker2.AppTrackerBuilder userInfoProvider) {
        hotelOfferOffersFragment.userInfoProvider = userInfoProvider;
    }
    
    public static void injectTrackingHelper(final HotelOfferOffersFragment hotelOfferOffersFragment, final HotelTrackingBundler trackingHelper) {
        hotelOfferOffersFragment.trackingHelper = trackingHelper;
    }
    
    public static void injectBookingNavigator(final HotelOfferOffersFragment hotelOfferOffersFragment, final BookingMaskLauncher bookingNavigator) {
        hotelOfferOffersFragment.bookingNavigator = bookingNavigator;
    }
    
    public static void injectSearchParamBuilder(final HotelOfferOffersFragment hotelOfferOffersFragment, final SearchParameterStore.CurrentLocationFactory searchParamBuilder) {
        hotelOfferOffersFragment.searchParamBuilder = searchParamBuilder;
    }
    
    public static void injectFlagsProvider(final HotelOfferOffersFragment hotelOfferOffersFragment, final MyHrsAccountManager flagsProvider) {
        hotelOfferOffersFragment.flagsProvider = flagsProvider;
    }
    
    public static void injectTracker(final HotelOfferOffersFragment hotelOfferOffersFragment, final TrackingManager tracker) {
        hotelOfferOffersFragment.tracker = tracker;
    }
    
    public static void injectGtmProductsHelper(final HotelOfferOffersFragment hotelOfferOffersFragment, final GtmProductsHelper gtmProductsHelper) {
        hotelOfferOffersFragment.gtmProductsHelper = gtmProductsHelper;
    }
}
