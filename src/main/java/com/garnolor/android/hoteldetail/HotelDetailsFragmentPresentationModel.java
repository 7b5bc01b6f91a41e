/*
 * Serializable state behind the hotel detail screen: page, mode, button and favourite flags,
 * request arguments and a search fingerprint. Each UI-relevant change is reported to one
 * StringCallback as a "property_..." string through notifyView, and is dropped when no view is
 * set. The view, actions, login provider, tracker, preferences and details model are transient, so
 * after deserialization they are null until the setters run again. setDetails reconciles the
 * favourite state with the loaded model, and ensureSearchFingerprint computes the fingerprint
 * lazily from the stored request parameters.
 */
package com.garnolor.android.hoteldetail;

import android.util.Log;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import java.io.Serializable;

import unnamed.AppPreferences;
import unnamed.AnalyticsReporter;
import unnamed.IndexedFlag;
import unnamed.SearchFingerprintCalculator;
import unnamed.StringCallback;

public class HotelDetailsFragmentPresentationModel implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to restore.
     */
    public static final long serialVersionUID = 7213221473735695458L;
    public int currentPagePosition;
    public boolean availabilityCheckRequired;
    public boolean dealMode;
    public transient StringCallback view;
    public transient HotelDetailsModel hotelDetails;
    /**
     * Starts as UNKNOWN, so the first setDetails records the model's favourite flag without
     * sending "property_favorite_message".
     */
    public FavoriteState favoriteState = FavoriteState.UNKNOWN;
    /**
     * -1 means "not yet computed" for ensureSearchFingerprint; a calculated fingerprint that is
     * itself -1 would be recomputed on every call.
     */
    public int searchFingerprint = -1;

    public String bookingButtonTotalPrice;

    public HotelDetailsLoader.LoaderArgumentsModel requestParameters;
    public boolean isRetryRequest;
    public boolean searchHasChanged;
    public boolean shouldTrackChangedSearchParams;

    public transient PresentationActions actions;

    public transient LoginStatusProvider loginStatusProvider;

    public transient AnalyticsReporter tracker;

    public transient AppPreferences contextProvider;

    public boolean favoriteButtonEnabled;
    public boolean isBookingButtonVisible;
    public boolean isAvailabilityButtonVisible;
    public boolean isBookingButtonEnabled = true;

    public HotelDetailsLoader.LoaderArgumentsModel lastSuccessfulArgs;

    public void setContextProvider(AppPreferences contextProvider) {
        this.contextProvider = contextProvider;
    }

    public void setRequestParameters(HotelDetailsLoader.LoaderArgumentsModel args) {
        this.requestParameters = args;
    }

    /**
     * Copies availabilityCheckRequired into the parameters before returning, so the flag travels
     * with them. When the parameters are null, a warning goes through tracker, which must be set,
     * the availability dialog is requested if actions exist, and null is still returned.
     */
    public HotelDetailsLoader.LoaderArgumentsModel getRequestParameters() {
        HotelDetailsLoader.LoaderArgumentsModel parameters = this.requestParameters;
        boolean availability = this.availabilityCheckRequired;

        if (parameters != null) {
            parameters.setAvailabilityCheckRequired(availability);
        } else {
            Throwable error = new IllegalStateException("Missing request parameters. This should never happen.");

            String stackTrace = Log.getStackTraceString(error);
            tracker.sendWarningWithoutDetail("Hotel Details PM", "Request parameters null " + stackTrace, Subsystem.Content);

            PresentationActions viewActions = this.actions;
            if (viewActions != null) {

                viewActions.showAvailabilityDialog();
            }
        }
        return this.requestParameters;
    }

    public int getSearchFingerprint() {
        return this.searchFingerprint;
    }

    public void setSearchFingerprint(int searchFingerprint) {
        this.searchFingerprint = searchFingerprint;
    }

    public void setRetryRequest(boolean retryRequest) {
        this.isRetryRequest = retryRequest;
    }

    public boolean isDealModeActive() {
        return this.dealMode;
    }

    public void setDealMode(boolean dealMode) {
        this.dealMode = dealMode;
    }

    public final void setFavoriteButtonEnabled(boolean enabled) {
        favoriteButtonEnabled = enabled;
        notifyView("property_favorite_button_enabled");
    }

    /**
     * A selected deal shows the booking button and hides the availability button; an unselected
     * deal does the reverse, and each setter sends its own message.
     */
    public void applyDealButtonVisibility(boolean dealSelected) {
        setBookingButtonVisible(dealSelected);
        setAvailabilityButtonVisible(!dealSelected);
    }

    public boolean isDealMode() {
        return dealMode;
    }

    public void setSearchHasChanged(boolean searchHasChanged) {
        this.searchHasChanged = searchHasChanged;
    }

    public void setShouldTrackChangedSearchParams(boolean shouldTrackChangedSearchParams) {
        this.shouldTrackChangedSearchParams = shouldTrackChangedSearchParams;
    }

    public boolean isDetailsFavorite() {
        HotelDetailsModel details = this.hotelDetails;
        return details != null && details.isFavorite();
    }

    public boolean isFavoriteButtonEnabled() {
        return favoriteButtonEnabled;
    }

    public boolean isRetryRequest() {
        return isRetryRequest;
    }

    public boolean isSearchHasChanged() {
        return searchHasChanged;
    }

    public boolean shouldTrackChangedSearchParams() {
        return shouldTrackChangedSearchParams;
    }

    public void setView(StringCallback view) {
        this.view = view;
    }

    public void setAvailabilityCheckRequired(boolean availabilityCheckRequired) {
        this.availabilityCheckRequired = availabilityCheckRequired;
    }

    public final void setBookingButtonVisible(boolean visible) {
        isBookingButtonVisible = visible;
        notifyView("property_booking_button_visibility");
    }

    /**
     * Also hides the button in deal mode, whatever the visibility flag says.
     */
    public boolean shouldShowAvailabilityButton() {
        return isAvailabilityButtonVisible && !dealMode;
    }

    public void showAvailabilityDialogAction() {
        notifyView("property_show_availability_dialog");
    }

    public void triggerCreateShortcut() {
        notifyView("property_create_shortcut_button");
    }

    public void triggerDealAvailabilityCalendar() {
        notifyView("property_show_deal_availability_calendar");
    }

    public boolean isAvailabilityCheckRequired() {
        return availabilityCheckRequired;
    }

    public void setLoginStatusProvider(LoginStatusProvider provider) {
        this.loginStatusProvider = provider;
    }

    /**
     * A missing login provider counts as signed in. The button is disabled before the toggle and
     * is re-enabled only by a later setFavoriteButtonEnabled(true), for example through setDetails
     * or handleAvailabilityAction.
     */
    public void onFavoriteClicked() {

        if (loginStatusProvider != null && !loginStatusProvider.isSignedIn()) {
            notifyView("property_my_hrs_advantages_for_favorites");
        } else {

            setFavoriteButtonEnabled(false);
            if (hotelDetails != null) {
                toggleFavorite();
            }
        }
    }

    public void onShareClicked() {
        notifyView("property_share_button");
    }

    /**
     * Maps position 0 to type 0 in deal mode and to 1 otherwise, 1 to 2 and 2 to 3; any other
     * position falls back to 1.
     */
    public int getTabTypeForPosition(int position) {
        int type = 1;
        switch (position) {
            case 0:
                if (dealMode) {
                    type = 0;
                    break;
                }
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
        }
        return type;
    }

    public void setActions(PresentationActions actions) {
        this.actions = actions;
    }

    public int getTabCount() {
        return 3;
    }

    /**
     * Resends every button message, for example so a newly attached view can read the current
     * flags.
     */
    public void refreshButtonStates() {
        notifyView("property_availability_button_visibility");
        notifyView("property_deal_availability_button_visibility");
        notifyView("property_booking_button_visibility");
        notifyView("property_booking_button_enabled");
        notifyView("property_favorite_button_ui_state");
    }

    public HotelDetailsModel getDetails() {
        return this.hotelDetails;
    }

    /**
     * hotelDetails must be non-null, because updateFavoriteState dereferences it.
     */
    public void setDetails(HotelDetailsModel hotelDetails) {
        this.hotelDetails = hotelDetails;
        updateFavoriteState();
    }

    public final void notifyView(String action) {
        if (view != null) {
            view.onMessage(action);
        }
    }

    /**
     * Flips the model's flag and reports which way it went; onFavoriteClicked checks hotelDetails
     * for null before calling this.
     */
    public final void toggleFavorite() {
        hotelDetails.setFavorite(!hotelDetails.isFavorite());
        if (hotelDetails.isFavorite()) {
            notifyView("property_add_to_favorites");
        } else {
            notifyView("property_remove_from_favorites");
        }
    }

    /**
     * When signed out, the state resets to UNKNOWN and the model is forced to not-favourite. When
     * signed in, a change is reported once: if the state is FAVORITE and the model now says false,
     * the state becomes NOT_FAVORITE and "property_favorite_message" is sent before the UI-state
     * message. In the UNKNOWN case the UI message goes out before the state is set.
     */
    public final void updateFavoriteState() {
        setFavoriteButtonEnabled(true);

        if (loginStatusProvider != null && !loginStatusProvider.isSignedIn()) {

            favoriteState = FavoriteState.UNKNOWN;
            hotelDetails.setFavorite(false);
            notifyView("property_favorite_button_ui_state");
        } else {
            boolean updateNeeded;
            switch (favoriteState) {
                case UNKNOWN:
                    notifyView("property_favorite_button_ui_state");
                    favoriteState = hotelDetails.isFavorite() ? FavoriteState.FAVORITE : FavoriteState.NOT_FAVORITE;
                    break;

                case FAVORITE:
                case NOT_FAVORITE:
                    updateNeeded = !((favoriteState == FavoriteState.FAVORITE && hotelDetails.isFavorite())
                            || (favoriteState == FavoriteState.NOT_FAVORITE && !hotelDetails.isFavorite()));
                    if (updateNeeded) {
                        favoriteState = hotelDetails.isFavorite() ? FavoriteState.FAVORITE : FavoriteState.NOT_FAVORITE;
                        notifyView("property_favorite_message");
                    }
                    notifyView("property_favorite_button_ui_state");
                    break;
            }
        }
    }

    public enum FavoriteState {
        UNKNOWN, FAVORITE, NOT_FAVORITE;
    }

    /**
     * Reads requestParameters directly, so it must be non-null, and the availability flag is not
     * copied as getRequestParameters does. The currency is "" when no preferences are set, which
     * changes the resulting fingerprint.
     */
    public void ensureSearchFingerprint() {
        if (getSearchFingerprint() == -1) {
            String hotelId = requestParameters.getHotelId();
            long arrivalDate = requestParameters.getArrivalDate();
            long departureDate = requestParameters.getDepartureDate();
            int singleRooms = requestParameters.getSingleRooms();
            int doubleRooms = requestParameters.getDoubleRooms();
            String uniqueId = requestParameters.getUniqueId();
            boolean dealSearch = requestParameters.isDealSearch();

            String currency = "";
            AppPreferences provider = contextProvider;
            if (provider != null) {
                currency = provider.getCurrency();
            }

            int fingerprint = SearchFingerprintCalculator.calculate(hotelId, arrivalDate, departureDate,
                    singleRooms, doubleRooms, uniqueId, dealSearch, currency);
            setSearchFingerprint(fingerprint);
        }
    }

    public void setTracker(AnalyticsReporter tracker) {
        this.tracker = tracker;
    }

    /**
     * Returns a new instance built from the stored arguments, never the stored object, or null
     * when none has been stored.
     */
    public HotelDetailsLoader.LoaderArgumentsModel getLastSuccessfulArgs() {
        return lastSuccessfulArgs != null ? new HotelDetailsLoader.LoaderArgumentsModel(lastSuccessfulArgs) : null;
    }

    public void setLastSuccessfulArgs(HotelDetailsLoader.LoaderArgumentsModel lastSuccessfulArgs) {
        this.lastSuccessfulArgs = lastSuccessfulArgs;
    }

    public void setBookingButtonEnabled(boolean enabled) {
        isBookingButtonEnabled = enabled;
        notifyView("property_booking_button_enabled");
    }

    public final void setAvailabilityButtonVisible(boolean visible) {
        isAvailabilityButtonVisible = visible;
        notifyView("property_availability_button_visibility");
    }

    public void setCurrentPagePosition(int position) {
        this.currentPagePosition = position;
    }

    /**
     * Type 0 gives the deal title, 1 the offer title, 2 information and 3 location. For example,
     * position 0 with dealMode true gives type 0 and R.string.Hotel_Detail_HRSDeal_Title, and
     * position 2 gives type 3 and the location title.
     */
    public int getTabTitleResId(int position) {
        int tabType = getTabTypeForPosition(position);
        int tabTitle = R.string.Hotel_Detail_Offer_Tab_Title;

        if (tabType != 0) {
            if (tabType != 1) {
                if (tabType != 2) {
                    if (tabType == 3) {
                        tabTitle = R.string.Hotel_Detail_Info_Location;
                    }
                } else {
                    tabTitle = R.string.Information_Information_Title;
                }
            } else {
                tabTitle = R.string.Hotel_Detail_Offer_Tab_Title;
            }
        } else {
            tabTitle = R.string.Hotel_Detail_HRSDeal_Title;
        }
        return tabTitle;
    }

    public interface PresentationActions {

        void setPriceVisibility(boolean visible);

        void checkAvailability(String hotelKey, boolean enabled, boolean dealMode);

        void showAvailabilityDialog();
    }

    public interface LoginStatusProvider {

        boolean isSignedIn();
    }

    /**
     * Index 0 checks availability in deal mode. Index 1 checks it outside deal mode, and index 2
     * sets price visibility; both of these re-enable the favourite button and set the model's
     * favourite flag to the opposite of isEnabled() without a favourite message. Other indices do
     * nothing. actions and hotelDetails must be set.
     */
    public void handleAvailabilityAction(IndexedFlag flag) {
        int index = flag.getIndex();

        if (index != 0) {
            if (index != 1) {
                if (index == 2) {

                    actions.setPriceVisibility(flag.isEnabled());

                    setFavoriteButtonEnabled(true);
                    hotelDetails.setFavorite(!flag.isEnabled());
                }
            } else {

                actions.checkAvailability(getDetails().getHotelKey(), flag.isEnabled(), false);

                setFavoriteButtonEnabled(true);
                hotelDetails.setFavorite(!flag.isEnabled());
            }
        } else {

            actions.checkAvailability(getDetails().getHotelKey(), flag.isEnabled(), true);
        }
    }
}
