/*
 * Hotel-details page fragment for deals that hosts four child fragments: ratings, gallery,
 * benefits and description. It sends page-view tracking for the deal page. A deal-mode flag
 * travels through the arguments Bundle into onCreate, where it selects the view model built by the
 * injected factory. Tracking reads hotel details from the hosting HotelDetailsActivity and the
 * search parameters from that view model.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentTransaction;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;

public class HotelDealFragment extends BaseFragment3 implements HotelDetailsPageFragment {
    public SearchParameterStore.CurrentLocationFactory presenterFactory;
    /**
     * Per-instance flag, so the item-view event is sent at most once for this fragment object.
     */
    public boolean viewTracked = false;
    public SearchParameterStore viewModel;
    public TrackingManager tracker;
    public HotelTrackingBundler trackingHelper;
    public TrackingPreferences modelHelper;

    public HotelDealFragment() {
    }

    public static HotelDealFragment newInstance(Bundle args, boolean dealMode) {
        HotelDealFragment fragment = new HotelDealFragment();
        // The caller's Bundle is modified in place, and that same Bundle is what the child
        // fragments later receive.
        args.putBoolean("dealMode", dealMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // initialize runs before super.onAttach, so whatever it sets up, including
        // presenterFactory, is in place before onCreate uses it.
        this.initialize();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or no stored flag, deal mode is false.
        boolean dealMode = this.getArguments() != null && this.getArguments().getBoolean("dealMode", false);
        this.viewModel = this.presenterFactory.create(dealMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hotel_details_deal_fragment, container, false);
        // Children are added only on a fresh creation. After a state restore the child fragment
        // manager recreates them itself, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            Bundle args = this.getArguments();
            this.addChildFragment(rootView, R.id.hotel_deal_review_fragment, HotelOfferRatingsFragment.newInstance(args));
            this.addChildFragment(rootView, R.id.hotel_deal_gallery_fragment, HotelDealGalleryFragment.newInstance(args));
            this.addChildFragment(rootView, R.id.hotel_deal_benefits_fragment, BenefitsFragment.newInstance(args));
            this.addChildFragment(rootView, R.id.hotel_deal_description_fragment, HotelDealDescriptionFragment.newInstance(args));
        }

        return rootView;
    }

    public final void addChildFragment(View rootView, int fragmentId, BaseHotelDetailsFragment fragment) {
        // If the inflated layout lacks the container id, that child is skipped instead of being
        // committed to a missing view.
        if (rootView.findViewById(fragmentId) != null) {
            FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
            ft.replace(fragmentId, fragment);
            ft.commit();
        }

    }

    @Override
    public void trackPageView(boolean isTwoPane) {
        HotelDetailsActivity activity = (HotelDetailsActivity)this.getActivity();
        if (activity != null) {
            HotelDetailsModel details = activity.getHotelDetails();
            Bundle parameters = this.trackingHelper.buildPageViewBundle(this.getContext(), details, null, null, TrackingConstants.PageViewEvent.HOTEL_DETAIL_HRS_DEAL, isTwoPane, this.viewModel.readSearchParameter());
            this.tracker.trackScreen("Hotel Detail Deals", this.getActivity());
            // The screen is tracked on every call, but the item-view event is sent only for hotel
            // type 3 and only the first time.
            if (!this.viewTracked && details.getHotelType() == 3) {
                this.tracker.trackEvent(TrackingConstants.Event.VIEW_ITEM_DEAL, parameters);
                this.viewTracked = true;
            }
        }

    }
}
