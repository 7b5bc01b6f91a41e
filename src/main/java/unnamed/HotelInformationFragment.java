/*
 * Builds the hotel information page of the hotel details screen. newInstance stores a deal flag in
 * the arguments, onAttach injects dependencies, and onCreate reads the flag to create the tracking
 * search parameters. onCreateView inflates the layout, adds eight section fragments on first
 * creation and gives the animation containers bottom-up fade transitions. trackPageView takes room
 * rates and hotel details from the host HotelDetailsActivity, hands them with the stored search
 * parameter to the page-view bundle builder, then reports the screen; it needs onCreate to have
 * set trackingInfo.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentTransaction;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.hoteldetail.BottomUpFadeAnimation;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;

import java.util.ArrayList;

public class HotelInformationFragment extends BaseFragment3 implements HotelDetailsPageFragment {
    public SearchParameterStore trackingInfo;
    public HotelTrackingBundler roomRatesPresenter;
    public SearchParameterStore.CurrentLocationFactory trackingFactory;

    /**
     * The flag is written into the caller's own Bundle, which is then used as the fragment
     * arguments, so the caller's object gains DEAL_MODE too; a null bundle throws here.
     */
    public static HotelInformationFragment newInstance(Bundle arguments, boolean isDealSelected) {
        HotelInformationFragment fragment = new HotelInformationFragment();
        arguments.putBoolean("DEAL_MODE", isDealSelected);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void trackPageView(boolean fromSearchResult) {
        // Assumes the host is HotelDetailsActivity; any other host makes this cast throw.
        HotelDetailsActivity hotelDetailsActivity = (HotelDetailsActivity) getActivity();

        ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> selectedRates = hotelDetailsActivity.getSelectedRoomRates();
        ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> mRoomRateContents = hotelDetailsActivity.getRoomRates();
        HotelDetailsModel mHotelDetails = hotelDetailsActivity.getHotelDetails();
        
        this.roomRatesPresenter.buildPageViewBundle(getContext(), mHotelDetails, selectedRates, mRoomRateContents, TrackingConstants.PageViewEvent.HOTEL_DETAIL, fromSearchResult, this.trackingInfo.readSearchParameter());
        TrackingManager.getInstance().trackScreen("Hotel Detail Information", getActivity());
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before the base attach; onCreate comes after attach and dereferences
        // trackingFactory, so it relies on the field being set by then.
        injectDependencies();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isDeal = false;
        // Arguments are null when the fragment was built without newInstance; the deal flag then
        // stays false.
        if (getArguments() != null) {
            isDeal = getArguments().getBoolean("DEAL_MODE", false);
        }

        trackingInfo = this.trackingFactory.create(isDeal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_details_information_fragment, container, false);
        // Sections are added only on first creation; after a restore the child fragment manager
        // brings back the existing children, and adding again would replace them with fresh
        // instances.
        if (savedInstanceState == null) {
            addChildFragment(view, R.id.hotel_information_title_fragment, Payload.newInstance(getArguments(), false));
            addChildFragment(view, R.id.hotel_information_loading_indicator_fragment, HotelInformationLoadingIndicatorFragment.newInstance(getArguments()));
            addChildFragment(view, R.id.hotel_information_description_fragment, HotelInformationDescriptionFragment.newInstance(getArguments()));
            addChildFragment(view, R.id.hotel_information_service_times_fragment, InformationServiceTimesFragment.newInstance(getArguments()));
            addChildFragment(view, R.id.hotel_information_accepted_payment_instruments_fragment, HotelInformationPaymentInstrumentsFragment.newInstance(getArguments()));
            addChildFragment(view, R.id.hotel_information_services_and_facilities_fragment, HotelInformationServicesFragment.newInstance(getArguments()));
            addChildFragment(view, R.id.hotel_information_hotel_data_fragment, HotelInformationHotelDataFragment.newInstance(getArguments()));
            addChildFragment(view, R.id.hotel_information_special_features_fragment, HotelInformationSpecialFeaturesFragment.newInstance(getArguments()));
        }

        // Runs on every call because the view hierarchy is newly inflated each time.
        setupLayoutTransitions((ViewGroup) view);
        return view;
    }

    /**
     * The first container must exist in the layout, since its lookup result is used without a null
     * check; the second is optional and skipped when absent.
     */
    public final void setupLayoutTransitions(ViewGroup container) {
        ViewGroup animatedContainer = (ViewGroup) container.findViewById(R.id.animation_container);

        LayoutTransition bottomUpFadeTransition = new LayoutTransition();
        // Keeps the transition from also animating layout changes in the container's ancestors.
        bottomUpFadeTransition.setAnimateParentHierarchy(false);
        bottomUpFadeTransition.setAnimator(LayoutTransition.APPEARING, new BottomUpFadeAnimation());
        animatedContainer.setLayoutTransition(bottomUpFadeTransition);

        ViewGroup animatedContainer2 = (ViewGroup) container.findViewById(R.id.animation_container_2);
        if (animatedContainer2 != null) {
            LayoutTransition bottomUpFadeTransition2 = new LayoutTransition();
            bottomUpFadeTransition2.setAnimateParentHierarchy(false);
            // 2 is the value of LayoutTransition.APPEARING, so both containers animate appearing
            // children the same way.
            bottomUpFadeTransition2.setAnimator(2, new BottomUpFadeAnimation());
            animatedContainer2.setLayoutTransition(bottomUpFadeTransition2);
        }
    }

    public final void addChildFragment(View view, int childFragmentId, BaseHotelDetailsFragment fragment) {
        // A section whose container is missing from the inflated layout is silently skipped.
        if (view.findViewById(childFragmentId) != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // replace removes any fragment already in that container; commit schedules the
            // transaction rather than running it immediately.
            ft.replace(childFragmentId, fragment);
            ft.commit();
        }
    }
}
