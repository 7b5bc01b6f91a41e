package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.searchresult.HotelMapModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin;
import com.garnolor.android.common.widget.transition.ReflowTextTransition;
import com.garnolor.android.deeplink.DeepLink;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the hotel details screen.
 */
public final class HotelDetailsNavigator {

    /**
     * Starts the hotel details activity, for a result if a request code is given.
     *
     * @param context We need the {@link Context} to start the hotel details activity.
     * @param requestCode The request code to start the hotel details activity for result or -1 if not checking the result.
     * @param hotelId The id of the hotel, which should be used for the hotel details screen.
     * @param hotelDetailsModel The hotel details model passed to the screen.
     * @param deal The chosen deal, or null.
     * @param directSearch Is {@code true} if the search should be executed directly or {@code false} if not.
     * @param hotelDetailsScreenOrigin The {@link HotelDetailsScreenOrigin} in which the {@link HotelDetailsActivity} is triggered from.
     */
    public static void openHotelDetails(Context context,
                                        int requestCode,
                                        String hotelId,
                                        HotelDetailsModel hotelDetailsModel,
                                        Deal deal,
                                        boolean directSearch,
                                        HotelDetailsScreenOrigin hotelDetailsScreenOrigin) {
        TrackingPreferences.getExistingInstance().getTrackingOrigin().setOrigin(hotelDetailsScreenOrigin);
        boolean isDealSearch = deal != null;
        final Intent intent = HotelDetailsActivity.createIntent(context, hotelId, hotelDetailsModel, isDealSearch, directSearch);
        if (intent != null) {
            if (requestCode == -1 || !(context instanceof Activity)) {
              HotelUtils.launchActivity(context, intent);
            } else {
              HotelUtils.startActivityForResult((Activity) context, intent, requestCode);
            }
        }
    }

    /**
     * Starts the hotel details screen.
     *
     * @param activity     The activity to use.
     * @param searchParams The search params to use.
     * @param mapModel     A map model.
     * @see #startWithSharedElements(TransitionHelper, Activity, Intent, View, View, int)
     */
    public static void openHotelDetailsWithTransition(Activity activity, int requestCode, String hotelName, String hotelId, SearchParameter searchParams,
                                                      boolean directSearchNotCheckPriceEnabled, HotelMapModel mapModel, boolean fromHitList,
                                                      DeepLink deepLink, View titleTextView, View titleIconView, TransitionHelper fFlags, HotelDetailsScreenOrigin hotelDetailsScreenOrigin, final DealIndexConverter converter, float latitude, float longitude) {
        final SearchResultHotelModel hotel;
        final int hotelIndex;
        int dealIndex = -1;
        if (mapModel != null) {
            hotel = HotelMapLookup.findHotel(mapModel.getHitList(), hotelId);
            hotelIndex = mapModel.getHotelIndex();
        } else {
            hotel = null;
            hotelIndex = -1;
        }
        if (hotel != null) {
            dealIndex = hotel.getDealIndex();
        }

        final boolean isFromDeepLink = deepLink != null && deepLink.isSearchLink();
        TrackingPreferences.getExistingInstance().getTrackingOrigin().setOrigin(hotelDetailsScreenOrigin);
        final SearchResultHotelModel hotelModel = hotel != null ? hotel : new SearchResultHotelModel();
        if (hotel == null) {
            hotelModel.setHotelId(hotelId);
            hotelModel.setHotelName(hotelName);
            hotelModel.setLatitude(latitude);
            hotelModel.setLongitude(longitude);
        }

        HotelDetailsModel hotelDetailsModel = deepLink != null ?
                HotelDetailsModelDeepLinksMapper.fromDeepLink(deepLink) :
                HotelDetailsMapper.toHotelDetails(hotelModel, searchParams.getArrivalDate(), searchParams.getDepartureDate());
        final Intent intent = HotelDetailsActivity.createAvailabilityIntent(activity, searchParams.getLocation(), hotelName, hotelId, hotelDetailsModel,
                searchParams.getArrivalDate(), searchParams.getDepartureDate(), searchParams.getAdultCount(),
                searchParams.getRoomCount(), searchParams.getChildCriteria(), directSearchNotCheckPriceEnabled,
                hotelIndex, converter
                        .convert(dealIndex), fromHitList, isFromDeepLink);
        if (intent != null) {
            startWithSharedElements(fFlags, activity, intent, titleTextView, titleIconView, requestCode);
        }
    }

    /**
     * Adds the assigned shared elements to the intent and starts the activity for the result. If no shared element is valid it will be started normally.
     *
     * @param fFlags        The transition feature flags.
     * @param activity      The activity to use.
     * @param intent        The intent.
     * @param titleTextView The title text view.
     * @param titleIconView The title icon view.
     * @param requestCode   The request code.
     */
    public static void startWithSharedElements(TransitionHelper fFlags, Activity activity, Intent intent, View titleTextView, View titleIconView, int requestCode) {
        final List<Wf<View, String>> sharedElements = new ArrayList<>();
        if (fFlags.isTransitionEnabled()) {
            if (titleTextView != null && ViewUtils.isTransitionReady(titleTextView)) {
                sharedElements.add(new Wf<>(titleTextView, titleTextView.getTransitionName()));
                ReflowTextTransition.ReflowData reflowData = new ReflowTextTransition.ReflowData(new ReflowTextTransition.TextViewReflowable((TextView) titleTextView), null, true);
                intent.putExtra("extra_reflow_data", reflowData);
            }
            if (titleIconView != null && ViewUtils.isTransitionReady(titleIconView)) {
                sharedElements.add(new Wf<>(titleIconView, titleIconView.getTransitionName()));
            }
        }
        if (!sharedElements.isEmpty()) {
            intent.putExtra("extra_has_shared_element_transition", true);
            ActivityOptions2 options = ActivityOptions2.makeSceneTransitionAnimation(activity, sharedElements.toArray(new Wf[sharedElements.size()]));
            HotelUtils.startActivityForResultUnchecked(activity, intent, requestCode, options);
        } else {
            HotelUtils.startActivityForResult(activity, intent, requestCode);
        }
    }
}
