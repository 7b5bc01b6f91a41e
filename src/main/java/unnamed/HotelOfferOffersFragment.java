/*
 * Shows a hotel's room offers and handles the actions around them. When hotel details arrive, the
 * fragment feeds prices, dates, room counts and rates into its presentation model. It also
 * registers itself as the model's view and formatter, implementing callbacks such as
 * showRateDetails, showFurtherRates, showChangeDates, onRoomSelected and onBookingItemsReady.
 * Analytics events for the detail page are guarded by two flags and a product list, which survive
 * recreation through the saved state. Child screens started with request codes 123 and 308 report
 * back through onActivityResult.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.GTMProduct;
import com.garnolor.android.hoteldetail.BottomUpAppearAnimation;
import com.garnolor.android.hoteldetail.offer.HotelOfferOffersPresentationModel;
import com.garnolor.android.hoteldetail.offer.offerdetails.HotelOfferOfferDetailsActivity;
import com.garnolor.android.hoteldetail.offer.roomrates.HotelOfferRoomRatesActivity;
import com.garnolor.android.myhrs.MyHrsAdvantagesTeaserActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HotelOfferOffersFragment extends BaseHotelDetailsFragment<HotelOfferOffersPresentationModel> implements HotelOfferOffersPresentationModel.OffersView, HotelOfferOffersPresentationModel.OffersFormatter {
   /**
    * The booking button, price text and flex label are looked up in the activity's decor view in
    * onCreateView, not in this fragment's own layout.
    */
   public View bookingButton;
   public TextView bookingPriceText;
   /**
    * Null until onHotelDetailsLoaded runs; getSelectedRooms, getAvailableRooms and onRoomSelected
    * check it first.
    */
   public HotelDetailsModel hotelDetails;
   public View flexView;
   /**
    * Set once VIEW_ITEM has been sent with selected rooms; after that, trackDetailPage sends
    * nothing more. Persisted under extraDidTrackHD.
    */
   public boolean didTrackHotelDetails;
   public boolean isDeal;
   public View rootView;
   /**
    * Set when VIEW_ITEM was sent with no selected rooms, so a later call with rooms adds an
    * AVAILABILITY_CHECK event. Persisted under nonAvailabilitiesResult.
    */
   public boolean didTrackViewItem;
   /**
    * Products recorded with the detail VIEW_ITEM; trackOfferViewItems reports only products that
    * are not already in this list.
    */
   public ArrayList<GTMProduct> selectedGtmProducts;

   public HotelTrackingBundler trackingHelper ;
   public MyHrsAccountManager flagsProvider ;
   public AppTracker2.AppTrackerBuilder userInfoProvider ;
   public BookingMaskLauncher bookingNavigator ;
   /**
    * priceFormatter holds a PriceCalculator and localeInfo holds a PriceFormatter.
    * onHotelDetailsLoaded passes them to the model's calculator setter and formatter setter
    * respectively.
    */
   public PriceFormatter localeInfo ;
   public GtmProductsHelper gtmProductsHelper ;
   public SearchParameterStore.CurrentLocationFactory searchParamBuilder ;
   public PriceCalculator priceFormatter;
   public TrackingManager tracker;

   /**
    * Writes isDeal into the caller's bundle before attaching it, so the caller's Bundle also
    * carries arg_is_deal afterwards.
    */
   public static HotelOfferOffersFragment newInstance(Bundle arguments, boolean isDeal) {
      HotelOfferOffersFragment hotelOffersFragment = new HotelOfferOffersFragment();
      arguments.putBoolean("arg_is_deal", isDeal);
      hotelOffersFragment.setArguments(arguments);
      return hotelOffersFragment;
   }




   /**
    * Returns null before the hotel details or the model exist; afterwards returns the model's
    * currently selected room and rate pairs.
    */
   public ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> getSelectedRooms() {
      if (this.hotelDetails == null || this.presentationModel == null) {
         return null;
      }
      return ((HotelOfferOffersPresentationModel) presentationModel).getSelectedRatePairs();
   }

   /**
    * Tracks the reminder path source, then opens the teaser scaling up from the booking button's
    * centre; e.g. a 300x80 button starts the animation at (150, 40).
    */
   public final void openAdvantagesTeaser() {
      Bundle clickBundle = new Bundle();
      clickBundle.putString("userPathSource", "Hotel Detail - Reminder");
      this.tracker.trackEvent(TrackingConstants.Event.PATH_SOURCE, clickBundle);
      int cx = this.bookingButton.getWidth() / 2;
      int cy = this.bookingButton.getHeight() / 2;
      ActivityOptions2 options = ActivityOptions2.makeScaleUpAnimation(this.bookingButton, cx, cy, 0, 0);
      Intent advantagesTeaserIntent = new Intent(getContext(), MyHrsAdvantagesTeaserActivity.class);
      advantagesTeaserIntent.putExtra("loginHrsOrigin", "loginOriginHotelDetail");
      // Request code 308 is answered in onActivityResult, where any result other than cancelled
      // marks the booking for a retry.
      HotelUtils.startActivityForResultChecked(this.getActivity(), advantagesTeaserIntent, 308, options);
      // Clearing and saving this flag makes onBookingItemsReady skip the teaser on later booking
      // attempts.
      AppPreferences.requireInstance().unkeyedEnabled = false;
      AppPreferences.requireInstance().savePreferences();
   }

   /**
    * Reports only products selected now that were not already sent with the detail page view. If
    * the remaining list is empty, no event is sent.
    */
   public final void trackOfferViewItems() 
   {
	   ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> selectedRooms = presentationModel.getSelectedRatePairs();
	   ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> availableRooms = presentationModel.getAllRatePairs();
	   SearchParameter searchParameter = searchParamBuilder.create(false).readSearchParameter();
	   Bundle pageViewBundle = this.trackingHelper.buildPageViewBundle(getContext(), hotelDetails, selectedRooms, availableRooms, TrackingConstants.PageViewEvent.HOTEL_DETAIL_OFFER, false, searchParameter);
	 
	   ArrayList<GTMProduct> newProducts = gtmProductsHelper.remainingProducts(trackingHelper.buildGtmProducts(selectedRooms), selectedGtmProducts);
	   if(!CommonUtils.isEmptyCollection(newProducts))
	   {
		      pageViewBundle.putParcelableArrayList("trackingRemainingProducts", newProducts);
		      // The tracking context is refreshed only while the fragment has a context, but the
		      // event is sent either way.
		      if(getContext() != null)
		      {
		         this.trackingHelper.initTrackingContext(getContext(), hotelDetails, selectedRooms, searchParameter);
		      }
		      this.tracker.trackEvent(TrackingConstants.Event.VIEW_ITEM_EXTRA, pageViewBundle);
	   }
   }
   
   
   /**
    * Only records a Book click at position 11; it does not reload anything itself.
    */
   @Override
   public void reloadData() {
      Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details",11,  "Book");
      this.tracker.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
      

   }

   @Override
   public int getLayoutResId() {
      return R.layout.hotel_offer_offers_fragment;
   }

   @Override
   public HotelOfferOffersPresentationModel createPresentationModel() {
      return new HotelOfferOffersPresentationModel();
   }

   /**
    * Copies the search inputs from the activity intent, the saved arguments and the loaded details
    * into the model before handing it the room rates. It then stores the details and tracks the
    * page view. Needs an attached activity, because getActivity() is dereferenced.
    */
   @Override
   public void onHotelDetailsLoaded(HotelDetailsModel hotelDetails) {
      this.presentationModel.setPriceCalculator(this.priceFormatter);
      this.presentationModel.setPriceFormatter(this.localeInfo);
      this.presentationModel.setDeal(this.isDeal);
      ((HotelOfferOffersPresentationModel)presentationModel).setView(this);
      presentationModel.setFormatter(this);
      presentationModel.setRequestWithAvailabilities(this.getActivity().getIntent().getBooleanExtra("extra_with_availabilities_mode_key", false));
      presentationModel.setState(hotelDetails.getState());
      presentationModel.setNights(hotelDetails.getNights());
      presentationModel.setPeriodFrom(hotelDetails.getPeriodFrom());
      presentationModel.setPeriodTo(hotelDetails.getPeriodTo());
      presentationModel.setSingleRooms(this.savedArguments.getInt("single_rooms"));
      presentationModel.setDoubleRooms(this.savedArguments.getInt("double_rooms"));
      // The child count is the number of entries parsed from the children_json argument.
      presentationModel.setChildrenCount(ChildAccommodationUtils.parseCriteria(this.savedArguments.getString("children_json")).size());
      presentationModel.setRoomsRates(hotelDetails.getRoomsRates());
      this.hotelDetails = hotelDetails;
      this.trackDetailPage(hotelDetails);
   }

   /**
    * Acts only for details in state 3. Example: a first call with no selected rooms sends
    * VIEW_ITEM and sets didTrackViewItem. A later call with rooms then sends AVAILABILITY_CHECK,
    * followed by VIEW_ITEM with detail_status false, and sets didTrackHotelDetails, so further
    * calls send nothing. If rooms are already selected on the first call, only VIEW_ITEM with
    * detail_status true is sent.
    */
   public final void trackDetailPage(HotelDetailsModel hotelDetailsModel)
    {
        SearchParameter searchParameter = searchParamBuilder.create(false).readSearchParameter();
        ArrayList arraylist = presentationModel.getSelectedRatePairs();
        ArrayList arraylist1 = presentationModel.getAllRatePairs();
        trackingHelper.initTrackingContext(getContext(), hotelDetailsModel, arraylist, searchParameter);
        Bundle bundle = trackingHelper.buildPageViewBundle(getContext(), hotelDetailsModel, arraylist, arraylist1, TrackingConstants.PageViewEvent.HOTEL_DETAIL_OFFER, false, searchParameter);
        
        if(hotelDetailsModel.getState() == 3)
        {
        	if(CommonUtils.isEmptyCollection(arraylist) && !didTrackHotelDetails && !didTrackViewItem)
            {
                didTrackViewItem = true;
                tracker.trackEvent(TrackingConstants.Event.VIEW_ITEM, bundle);
            }
            if(!didTrackHotelDetails && !CommonUtils.isEmptyCollection(arraylist))
            {
                if(didTrackViewItem)
                {
                    tracker.trackEvent(TrackingConstants.Event.AVAILABILITY_CHECK, bundle);
                    // detail_status is added after AVAILABILITY_CHECK has been sent, so only the
                    // VIEW_ITEM call below happens after the bundle carries it.
                    bundle.putBoolean("detail_status", false);
                } else
                {
                    bundle.putBoolean("detail_status", true);
                }
                // Keeps the selected products from the bundle so trackOfferViewItems can send just
                // the ones added later.
                selectedGtmProducts = bundle.getParcelableArrayList("trackingSelectedGtmProducts");
                tracker.trackEvent(TrackingConstants.Event.VIEW_ITEM, bundle);
                didTrackHotelDetails = true;
            }
        }
    }
	 /**
	  * Tracks the details click, then opens the offer details scaling up from the view tagged
	  * DETAILS plus the rate id. Such a view must exist in rootView.
	  */
	 @Override
	 public void showRateDetails(String rateId)
	 {
		   Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details",10,  "Room Selection Details");
		   tracker.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
		     
		      Intent offerOfferDetailsIntent = HotelOfferOfferDetailsActivity.createIntent(getContext(), savedArguments, rateId, isDeal);
		      View view = this.rootView.findViewWithTag("DETAILS" + rateId);
		      int cx = view.getWidth() / 2;
		      int cy = view.getHeight() / 2;
		      HotelUtils.startActivityWithExtra(this.getActivity(), offerOfferDetailsIntent, ActivityOptions2.makeScaleUpAnimation(view, cx, cy, 0, 0));
	}
   @Override
   public void showChangeDates() {
	      Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details",9,  "Edit Search");
	      tracker.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
	   
      // Delivered within this app through LocalBroadcastManager to receivers registered for this
      // action.
      Intent intent = new Intent("actionIntentFilterChangeDates");
      LocalBroadcastManager.getInstance(this.getContext()).sendBroadcast(intent);
   }

   /**
    * Code 123 comes from showFurtherRates: on RESULT_OK the chosen rate index is applied,
    * defaulting to 0 if the extra is missing. Code 308 comes from the teaser: RESULT_OK (-1) or a
    * custom code such as RESULT_FIRST_USER (1) triggers a booking retry, while RESULT_CANCELED (0)
    * does not.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
         this.presentationModel.selectRate(data.getIntExtra("selected_rate_for_room", 0));
      } else if (requestCode == 308 && resultCode!=Activity.RESULT_CANCELED) {
         this.presentationModel.markRetryLaunchBooking();
      }	   }

   /**
    * Restoring the tracking flags keeps a recreated fragment from sending the page events again.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getArguments() != null) {
         this.isDeal = this.getArguments().getBoolean("arg_is_deal", false);
      }

      if (savedInstanceState != null) {
         this.didTrackHotelDetails = savedInstanceState.getBoolean("extraDidTrackHD");
         this.didTrackViewItem = savedInstanceState.getBoolean("nonAvailabilitiesResult");
         this.selectedGtmProducts = savedInstanceState.getParcelableArrayList("initialSelectedOffers");
      }

   }

   /**
    * The booking views are looked up in the activity's whole window, so they can live outside this
    * fragment's layout. The fragment's own root comes from the superclass, and the transitions are
    * set on that root.
    */
   @Override
   public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
      View rootView               = this.getActivity().getWindow().getDecorView();
      this.bookingButton          = rootView.findViewById(R.id.hotel_details_booking_button);
      this.bookingPriceText       = (TextView) rootView.findViewById(R.id.hotel_details_booking_price_text);
      this.flexView               = rootView.findViewById(R.id.hotel_details_flex_view);
      this.rootView               = super.onCreateView(layoutInflater, viewGroup, bundle);
      setupLayoutTransitions((ViewGroup)this.rootView);
      return this.rootView;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      outState.putBoolean("extraDidTrackHD", this.didTrackHotelDetails);
      outState.putBoolean("nonAvailabilitiesResult", this.didTrackViewItem);
      outState.putParcelableArrayList("initialSelectedOffers", this.selectedGtmProducts);
      super.onSaveInstanceState(outState);
   }

   /**
    * Gives the single and multi room card lists a bottom-up appear animation and gives the
    * headline's parent a default transition. Each container gets its own LayoutTransition, and
    * none of them animates its parent hierarchy. All three views must exist in the given layout.
    */
   public final void setupLayoutTransitions(final ViewGroup viewGroup)
   {
	      LayoutTransition layoutTransition = new LayoutTransition();
	      layoutTransition.setAnimateParentHierarchy(false);
	      BottomUpAppearAnimation bottomUpAppearAnimation = new BottomUpAppearAnimation();
	      layoutTransition.setAnimator(LayoutTransition.APPEARING, bottomUpAppearAnimation);
	      
	      ViewGroup viewGroupById = (ViewGroup) viewGroup.findViewById(R.id.single_room_cards);
	      viewGroupById.setLayoutTransition(layoutTransition);
	      ViewGroup viewGroupById2 = (ViewGroup) viewGroup.findViewById(R.id.multi_room_cards);
	      ViewGroup viewGroupParent = (ViewGroup)viewGroup.findViewById(R.id.headline_container).getParent();
	      LayoutTransition layoutTransition3 = new LayoutTransition();
	      layoutTransition3.setAnimateParentHierarchy(false);
	      viewGroupParent.setLayoutTransition(layoutTransition3);
	      LayoutTransition layoutTransition4 = new LayoutTransition();
	      layoutTransition4.setAnimateParentHierarchy(false);
	      layoutTransition4.setAnimator(LayoutTransition.APPEARING, new BottomUpAppearAnimation());
	      viewGroupById2.setLayoutTransition(layoutTransition4);
   }

   /**
    * Opens the room's full rate list scaling up from the view tagged ALL_OFFERS plus the room
    * position; the result comes back under request code 123.
    */
   @Override
   public void showFurtherRates(final int roomPosition, final int rateIndex) {
	   
		      Intent hotelOfferRoomRatesActivityIntent = HotelOfferRoomRatesActivity.createIntent(getContext(), savedArguments, roomPosition, rateIndex, isDeal);
		      View roomRatessView = rootView.findViewWithTag("ALL_OFFERS" + roomPosition);
		      int startX = roomRatessView.getWidth() / 2;
		      int startY = roomRatessView.getHeight() / 2;
		      ActivityOptions2 animation = ActivityOptions2.makeScaleUpAnimation(roomRatessView, startX, startY ,0 ,0);
		      HotelUtils.startActivityForResultChecked(getActivity(), hotelOfferRoomRatesActivityIntent, 123, animation);
	   }

   @Override
   public void onBookingItemsReady(final List<SelectedRoomRate> bookingRoom) {
      // guests who are not logged in see the advantages teaser once before booking
      if (flagsProvider.isLoggedIn() || !AppPreferences.requireInstance().unkeyedEnabled)

      {
         // Sends any view items not yet reported before handing off to the booking mask.
         trackOfferViewItems();
         bookingNavigator.launch(this.getActivity(), bookingRoom, this.isDeal);
      }
      else {
         this.openAdvantagesTeaser();
      }

   }

   /**
    * Binds the price text to the model's book button text, toggles the flex label by hasFlexRate,
    * and makes the booking button call the model's reload.
    */
   @Override
   public void bindView(View view, ViewBindings.BindingRegistry bindingRegistry)
   {
      super.bindView(view, bindingRegistry);
      ViewBindings.bindTextSource(this.bookingPriceText, "property_book_button_text", ()-> {return ((HotelOfferOffersPresentationModel)this.presentationModel).getBookButtonText();}, bindingRegistry);
      ViewBindings.bindToggleWithMode(this.flexView, "property_flex_label_view", 0, (i) -> {return ((HotelOfferOffersPresentationModel)this.presentationModel).hasFlexRate();}, bindingRegistry, true);
      ViewBindings.bindClickCallback(this.bookingButton, ()-> {((HotelOfferOffersPresentationModel)this.presentationModel).reload();});
   }

   @Override
   public void onRoomSelected(RoomRatesModel.RoomModel room, RoomRatesModel.RoomRateModel rate)
   {
       // Room selections made before the details load are not tracked.
       if(hotelDetails != null)
           trackingHelper.trackRoomProduct(userInfoProvider.build(), hotelDetails.getHotelKey(), room, rate);
   }

   /**
    * Formatting hooks used by the model; both resolve text against the fragment's current context.
    */
   @Override
   public String formatDate(final Calendar date) {
      return HotelUtils.formatCalendarWithWeekday(getContext(), date);
   }

   @Override
   public String formatRoomSummary(final int adults, final int children, final int comparedValue) {
      return HotelUtils.getRoomGuestSummary(this.getContext(), adults, children, comparedValue);
   }

   /**
    * Follows the same null rule as getSelectedRooms, but returns every room and rate pair.
    */
   public ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> getAvailableRooms() {
      if (this.hotelDetails == null || this.presentationModel == null) {
         return null;
      }
      return ((HotelOfferOffersPresentationModel) this.presentationModel).getAllRatePairs();
   }
}
