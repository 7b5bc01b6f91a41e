/*
 * Holds the shared collaborators a hotel list's favorites handler needs: search parameter store
 * factory, booking mask launcher, account manager, use-case executor builder, add-to-favorites use
 * case and tracking manager. create combines them with one screen's activity into a
 * HotelListFavoritesHandler, so every handler made by one factory uses the same collaborators.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Makes the favorites handler of a hotel list screen, bound to its activity.
 */
public class FavoritesHandlerFactory {
    public final SearchParameterStore.CurrentLocationFactory searchParameterStoreFactory;
    public final BookingMaskLauncher bookingMaskLauncher;
    public final MyHrsAccountManager accountManager;
    public final UseCaseExecutor.UseCaseExecutorBuilder useCaseExecutorBuilder;
    public final AddToFavoritesUseCase addToFavoritesUseCase;
    public final TrackingManager trackingManager;

    public FavoritesHandlerFactory(SearchParameterStore.CurrentLocationFactory searchParameterStoreFactory,
                                   BookingMaskLauncher bookingMaskLauncher, MyHrsAccountManager accountManager,
                                   UseCaseExecutor.UseCaseExecutorBuilder useCaseExecutorBuilder,
                                   AddToFavoritesUseCase addToFavoritesUseCase, TrackingManager trackingManager) {
        this.searchParameterStoreFactory = searchParameterStoreFactory;
        this.bookingMaskLauncher = bookingMaskLauncher;
        this.accountManager = accountManager;
        this.useCaseExecutorBuilder = useCaseExecutorBuilder;
        this.addToFavoritesUseCase = addToFavoritesUseCase;
        this.trackingManager = trackingManager;
    }

    /**
     * Nothing is cached: each call, even for the same activity, returns a new handler.
     */
    public FavoritesHandler create(FragmentActivity activity) {
        return new HotelListFavoritesHandler(searchParameterStoreFactory, bookingMaskLauncher, accountManager,
                useCaseExecutorBuilder, addToFavoritesUseCase, trackingManager, activity);
    }
}
