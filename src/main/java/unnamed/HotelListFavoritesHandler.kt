/*
 * Handles the hotel list's context-menu actions. Info opens a hotel dialog, book launches the
 * booking mask with the persisted search parameters, and share starts a share intent.
 * Add-to-favorites stores the hotel in pendingHotel, then either runs the use case when logged in
 * or opens the not-logged-in activity for a result. The later callbacks (use-case result, dialog
 * result, activity result, handleFavorite) all read pendingHotel, which is cleared once outcome 0
 * or 1 arrives or the hotel is marked favorite.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.garnolor.android.common.searchresult.SearchResultHotelModel
import com.garnolor.android.common.tracking.TrackingConstants
import com.garnolor.android.myhrs.favorites.AddToFavoritesNotLoggedInActivity

class HotelListFavoritesHandler(private val searchParameterPersisterFactory: SearchParameterStore.CurrentLocationFactory, private val bookingMaskLauncher: BookingMaskLauncher, private val myHrsAccountManager: MyHrsAccountManager, useCaseExecutorBuilder: UseCaseExecutor.UseCaseExecutorBuilder, private val addToFavoritesUseCase: AddToFavoritesUseCase, private val trackingManager: TrackingManager, private val useCaseLifecycleOwnerActivity: FragmentActivity) : HotelContextMenu.HotelListActionCallback, FavoritesHandler {

    /**
     * Hotel waiting for an add-to-favorites outcome. While it is null, use-case and activity
     * results are ignored.
     */
    var pendingHotel: SearchResultHotelModel? = null
    /**
     * Told the hotel key whenever a hotel ends up marked favorite. May be null.
     */
    var favoritesListener: FavoritesResultListener? = null
    private val useCaseExecutor: UseCaseExecutor

    /**
     * The callback is registered on the builder first, then the executor is built against the
     * activity, so add-to-favorites results reach handleAddToFavoritesResult.
     */
    init {
        useCaseExecutorBuilder.addUseCase(addToFavoritesUseCase, this::handleAddToFavoritesResult)
        useCaseExecutor = useCaseExecutorBuilder.build(useCaseLifecycleOwnerActivity)
    }

    override fun onAddToFavoritesClicked(hotel: SearchResultHotelModel) {
        val bundle = BookingTrackingHelper.addClickInfo(Bundle(), "Hotel List", 9, "Add Hotel to Favorites")
        trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle)
        // Set first because the logged-in branch below and every later result callback read
        // pendingHotel.
        this.pendingHotel = hotel
        this.addToFavoritesOrLogin(hotel)
    }

    private fun addToFavoritesOrLogin(model: SearchResultHotelModel) {
        if (myHrsAccountManager.isLoggedIn()) {
            this.addPendingHotelToFavorites()
        } else {
            val bundle = Bundle()
            bundle.putString("userPathSource", "Hotel List - Context Menu")
            trackingManager.trackEvent(TrackingConstants.Event.PATH_SOURCE, bundle)
            val intentBuilder = AddToFavoritesNotLoggedInActivity.IntentBuilder()
            intentBuilder.setHotel(model)
            val build = intentBuilder.buildIntent(useCaseLifecycleOwnerActivity)
            // the result comes back through onActivityResult with request code 114
            useCaseLifecycleOwnerActivity.startActivityForResult(build, 114)
            // Zero for both animations suppresses the transition.
            useCaseLifecycleOwnerActivity.overridePendingTransition(0, 0)
        }
    }

    private fun showHotelDialog(model: SearchResultHotelModel) {
        val tag = HotelDialogFragment::class.java.getSimpleName()
        // Skips showing when a HotelDialogFragment is already attached under this tag, so repeated
        // taps do not stack dialogs.
        if (useCaseLifecycleOwnerActivity.getSupportFragmentManager()?.findFragmentByTag(tag) !is HotelDialogFragment) {
            val hotelDialog = HotelDialogFragment.newInstance(useCaseLifecycleOwnerActivity, model.hotelKey, model.hotelName, model.city)
            hotelDialog!!.show(useCaseLifecycleOwnerActivity.getSupportFragmentManager(), tag)
        }
    }

    override fun onHotelInfoClicked(hotel: SearchResultHotelModel) {
        showHotelDialog(hotel)
    }

    private fun launchBookingMask(model: SearchResultHotelModel) {
        // Dates, guests, rooms and children come from the persisted search parameters, not from
        // the hotel model.
        val searchParameters = searchParameterPersisterFactory.create(false).readSearchParameter()
        val hotelId = model.hotelKey
        bookingMaskLauncher.launch(useCaseLifecycleOwnerActivity, hotelId, searchParameters.arrivalDate, searchParameters.departureDate, searchParameters.adultCount, searchParameters.roomCount, searchParameters.childCriteria)
    }

    override fun onBookClicked(hotel: SearchResultHotelModel) {
        val bundle = BookingTrackingHelper.addClickInfo(Bundle(), "Hotel List", 8, "Book Hotel")
        trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle)
        launchBookingMask(hotel)
    }

    override fun onShareClicked(hotel: SearchResultHotelModel) {
        val bundle = BookingTrackingHelper.addClickInfo(Bundle(), "Hotel List", 10, "Share Hotel")
        trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle)
        val createHotelShareIntent = ShareIntents.createHotelShareIntent(useCaseLifecycleOwnerActivity, hotel.hotelKey, hotel.hotelName, hotel.hotelLocation)
        ShareIntents.startActivitySafely(useCaseLifecycleOwnerActivity, createHotelShareIntent)
    }

    private fun addPendingHotelToFavorites(): Unit? {
        // Returns null without running the use case when no hotel is pending.
        val hotel = pendingHotel ?: return null
        useCaseExecutor.execute(addToFavoritesUseCase, hotel)
        return Unit
    }

    fun handleAddToFavoritesResult(result: IndexedFlag): Unit? {
        val hotel = pendingHotel ?: return null
        var i: Int = result.index
        // Index 0 marks the hotel favorite and clears it. Index 1 shows a message and clears it.
        // Index 2 keeps it pending and shows the password dialog, whose result re-runs the add.
        // Any other index changes nothing.
        when (i) {
            0 -> {
                FavoritesHelper.showFavoriteMessage(useCaseLifecycleOwnerActivity, hotel.hotelName, true, true)
                trackingManager.trackEvent(TrackingConstants.Event.ADD_TO_FAVORITES, FavoritesHelper.createTrackingBundle(hotel))
                favoritesListener?.setFavorite(hotel.hotelKey, true)
                pendingHotel = null
            }
            1 -> {
                FavoritesHelper.showFavoriteMessage(useCaseLifecycleOwnerActivity, hotel.hotelName, true, false)
                pendingHotel = null
            }
            2 -> MyHrsPasswordDialogFragment.showIfAbsent("TAG_ADD_TO_FAVORITE_REQUEST", useCaseLifecycleOwnerActivity.getSupportFragmentManager()!!, useCaseLifecycleOwnerActivity)
        }
        return Unit
    }

    override fun getHotelToAddToFavorites(): SearchResultHotelModel? = pendingHotel

    override fun setHotelToAddToFavorites(hotel: SearchResultHotelModel?) {
        pendingHotel = hotel
    }

    /**
     * Tells the listener about any key, but clears pendingHotel only when the key matches.
     */
    override fun handleFavorite(hotelKey: String?) {
        favoritesListener?.setFavorite(hotelKey, true)
        if (pendingHotel?.hotelKey == hotelKey) {
            pendingHotel = null
        }
    }

    fun onDialogResult(tag: String) {
        // The tag match ignores case, and the add is retried for the hotel left pending by outcome
        // 2.
        if ("TAG_ADD_TO_FAVORITE_REQUEST".equals(tag, ignoreCase = true)) {
            addPendingHotelToFavorites()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        val hotel = pendingHotel
        // -1 is Activity.RESULT_OK. On it, only the listener is told and pendingHotel is cleared;
        // the use case is not run here.
        if (requestCode == 114 && resultCode == -1 && hotel != null) {
            favoritesListener?.setFavorite(hotel.hotelKey, true)
            pendingHotel = null
        }
    }

    companion object
}
