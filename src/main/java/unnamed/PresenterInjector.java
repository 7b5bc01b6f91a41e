/*
 * Static helpers that write dependencies straight into HotelInformationFragment fields: the
 * factory into trackingFactory and the presenter into roomRatesPresenter.
 */
package unnamed;

public final class PresenterInjector
        implements MembersInjector<HotelInformationFragment> {

    public static void injectTracker(HotelInformationFragment fragment, SearchParameterStore.CurrentLocationFactory applicationTrackingManager) {
        fragment.trackingFactory = applicationTrackingManager;
    }

    public static void injectPresenter(HotelInformationFragment fragment, HotelTrackingBundler roomRatePresenter) {
        fragment.roomRatesPresenter = roomRatePresenter;
    }
}
