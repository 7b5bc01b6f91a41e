/*
 * Dependency-injection factory that produces a BookingTrackingHelper from four providers. create
 * and the constructor only store the providers. get pulls one value from each provider in a fixed
 * order and passes them to newInstance, which calls the helper's constructor directly. Field names
 * do not match the types they supply: rateRepositoryProvider yields TrackingPreferences and
 * trackerProvider yields HotelVenueIdResolver, so keep argument positions aligned when editing.
 */
package unnamed;

import com.garnolor.android.common.domainutil.HotelDetailRateManager;

public final class HotelDetailRatePresenterFactory implements Factory<BookingTrackingHelper> {
    public final Provider<TrackingPreferences> rateRepositoryProvider;
    public final Provider<HotelDetailRateManager.RateManagerHolder> rateManagerProvider;
    public final Provider<AccountSession> sessionProvider;
    public final Provider<HotelVenueIdResolver> trackerProvider;

    public HotelDetailRatePresenterFactory(Provider<TrackingPreferences> provider, Provider<HotelDetailRateManager.RateManagerHolder> provider2, Provider<AccountSession> provider3, Provider<HotelVenueIdResolver> provider4) {
        this.rateRepositoryProvider = provider;
        this.rateManagerProvider = provider2;
        this.sessionProvider = provider3;
        this.trackerProvider = provider4;
    }

    public static HotelDetailRatePresenterFactory create(Provider<TrackingPreferences> provider, Provider<HotelDetailRateManager.RateManagerHolder> provider2, Provider<AccountSession> provider3, Provider<HotelVenueIdResolver> provider4) {
        return new HotelDetailRatePresenterFactory(provider, provider2, provider3, provider4);
    }

    public static BookingTrackingHelper newInstance(TrackingPreferences trackingPreferences, HotelDetailRateManager.RateManagerHolder rateManagerHolder, AccountSession accountSession, HotelVenueIdResolver hotelVenueIdResolver) {
        return new BookingTrackingHelper(trackingPreferences, rateManagerHolder, accountSession, hotelVenueIdResolver);
    }

    @Override
    public BookingTrackingHelper get() {
        // Builds a new helper on every call; whether each provider returns a shared or a fresh
        // object is up to that provider.
        return HotelDetailRatePresenterFactory.newInstance(this.rateRepositoryProvider.get(), this.rateManagerProvider.get(), this.sessionProvider.get(), this.trackerProvider.get());
    }
}
