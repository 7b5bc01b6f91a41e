/*
 * Hotel-offer page fragment. It fills six child slots from the same arguments and drives a
 * presentation model's visibility from the loaded hotel details. It also runs an entrance
 * animation tied to the shared-element enter transition. The flow runs onCreate (reads dealMode),
 * onCreateView (adds children), onViewCreated (stores the root, registers the listener), then the
 * transition listener calling back through the static helpers. postFadeIn delays fadeInContent by
 * one second, and fadeInContent animates the content in once.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.hoteldetail.offer.HotelOfferPresentationModel;

import java.util.ArrayList;

public class HotelOfferFragment extends BaseHotelDetailsFragment<HotelOfferPresentationModel> implements HotelDetailsPageFragment {
    public HotelVenueIdResolver offerChecker;
    public boolean dealMode;
    /**
     * Guards fadeInContent so the animation runs only once even if it is triggered more than once.
     */
    public boolean fadeInDone;
    /**
     * Root view kept from onViewCreated for later lookups in fadeInContent and
     * onHotelDetailsLoaded.
     */
    public View offerView;

    public HotelOfferFragment() {
    }

    // Static access used by the enter transition listener.
    public static View offerViewOf(HotelOfferFragment fragment) {
        return fragment.offerView;
    }

    /**
     * Together with runFadeIn, this gives the transition listener access to the private-style
     * instance helpers.
     */
    public static void schedulePostFadeIn(HotelOfferFragment fragment) {
        fragment.postFadeIn();
    }

    public static void runFadeIn(HotelOfferFragment fragment) {
        fragment.fadeInContent();
    }

    public static HotelOfferFragment newInstance(Bundle args, boolean dealMode) {
        HotelOfferFragment fragment = new HotelOfferFragment();
        args.putBoolean("dealMode", dealMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void trackPageView(boolean isTwoPane) {
        TrackingManager.getInstance().trackScreen("Hotel Detail Offer", this.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so it is set before onCreateView passes it to the offers child fragment.
        this.dealMode = this.getArguments() != null && this.getArguments().getBoolean("dealMode", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by getLayoutResId.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Skipped on restore because the child fragment manager restores existing children.
        if (savedInstanceState == null) {
            Bundle args = this.getArguments();
            this.replaceFragment(rootView, R.id.hotel_offer_smarthotel_fragment, HotelOfferSmartHotelFragment.newInstance(args));
            this.replaceFragment(rootView, R.id.hotel_offer_title_fragment, Payload.newInstance(args, true));
            this.replaceFragment(rootView, R.id.hotel_offer_picture_fragment, HotelDealGalleryFragment.newInstance(args));
            this.replaceFragment(rootView, R.id.hotel_offer_benefits_fragment, HotelOfferBenefitsFragment.newInstance(args));
            this.replaceFragment(rootView, R.id.hotel_offer_offers_fragment, HotelOfferOffersFragment.newInstance(args, this.dealMode));
            this.replaceFragment(rootView, R.id.hotel_offer_rating_fragment, HotelOfferRatingsFragment.newInstance(args));
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.offerView = view;
        // The listener is added only on fresh creation, so a restored fragment does not start the
        // entrance sequence again.
        if (savedInstanceState == null) {
            this.registerTransitionListener();
        }
    }

    @Override
    public HotelOfferPresentationModel createPresentationModel() {
        return new HotelOfferPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_offer_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetails) {
        boolean hasHotelId = this.offerChecker.ensureVenueId(hotelDetails);
        // Hotel type 1 is treated as a smart hotel. That choice controls the smart-hotel
        // visibility flag and whether layout transitions are enabled.
        boolean isSmartHotel = hotelDetails.getHotelType() == 1;
        // The flags passed are: smart hotel, non-empty info text, whether a venue id was resolved,
        // and a positive rating. For example, a rating of 0.0 hides the rating part.
        this.presentationModel.updateVisibility(isSmartHotel, !CommonUtils.isEmptyText(hotelDetails.getInfoText()), hasHotelId, hotelDetails.getRating() > 0.0D);
        // Transitions are enabled on both containers only for smart hotels. Other hotels keep
        // whatever transitions the layout declares.
        if (isSmartHotel) {
            this.enableLayoutTransitions(this.offerView, R.id.hotel_offer_benefits_fragment);
            this.enableLayoutTransitions(this.offerView, R.id.fragments_cotainer);
        }
    }

    public ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> getSelectedRoomRates() {
        // The child is looked up by a fixed tag. When no fragment has that tag, the method returns
        // null instead of a list.
        HotelOfferOffersFragment fragment = (HotelOfferOffersFragment)this.getChildFragmentManager().findFragmentByTag("2131297035");
        return fragment != null ? fragment.getAvailableRooms() : null;
    }

    public ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> getRoomRates() {
        HotelOfferOffersFragment fragment = (HotelOfferOffersFragment)this.getChildFragmentManager().findFragmentByTag("2131297035");
        return fragment != null ? fragment.getSelectedRooms() : null;
    }

    public final void enableLayoutTransitions(View rootView, int viewId) {
        ViewGroup viewGroup = (ViewGroup)rootView.findViewById(viewId);
        // Any transition already set on the group is reused and adjusted, so settings from the
        // layout are kept.
        LayoutTransition transition = viewGroup.getLayoutTransition();
        if (transition == null) {
            transition = new LayoutTransition();
        }

        // The LayoutTransition constants used are CHANGING (4), enabled, and APPEARING (2) and
        // CHANGE_APPEARING (0), disabled. Size changes animate, but newly added children appear
        // without animation.
        transition.enableTransitionType(4);
        transition.disableTransitionType(2);
        transition.disableTransitionType(0);
        // Stops the animation from spreading to ancestor layouts.
        transition.setAnimateParentHierarchy(false);
        viewGroup.setLayoutTransition(transition);
    }

    public final void registerTransitionListener() {
        Transition enterTransition = this.getActivity().getWindow().getSharedElementEnterTransition();
        enterTransition.addListener(new EnterTransitionListener(this, enterTransition));
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called on a thread with
     * a looper, such as the main thread.
     */
    public final void postFadeIn() {
        (new Handler()).postDelayed(this::fadeInContent, 1000L);
    }

    public final void fadeInContent() {
        // The delayed call does nothing once the fragment has left its activity.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            // fadeInDone is set before animating, so a second call, from the delayed post or the
            // listener, does nothing.
            if (!this.fadeInDone && this.offerView != null) {
                this.fadeInDone = true;
                ((ViewGroup)this.offerView.findViewById(R.id.hotel_offer_picture_fragment)).animate().alpha(1.0F).setDuration(400L).start();
                ViewGroup container = (ViewGroup)this.offerView.findViewById(R.id.fragments_cotainer);
                int i = 0;

                // Children fade in and slide to translationY 0 in 400 ms, staggered by 100 ms per
                // index. For example, the fourth child (i = 3) starts after 300 ms.
                for(int count = container.getChildCount(); i < count; ++i) {
                    container.getChildAt(i).animate().alpha(1.0F).setDuration(400L).translationY(0.0F).setInterpolator(new DecelerateInterpolator()).setStartDelay((long)(i * 100)).start();
                }
            }

        }
    }
}
