/*
 * Shows the loyalty-program section of a booking form and connects its presentation model to the
 * host activity, parent fragment, account and tracking services. onAttach injects dependencies and
 * builds the executor that feeds promotions into the model. onCreate looks up the parent callback.
 * onViewCreated wires the model, fills the program spinner, runs the promotion use case and keeps
 * the input views for later focus. confirmChange validates the inputs, tracks failures and can
 * focus the first invalid field. Login goes through a separate activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.loyaltyprogram.HRSLoyaltyProgram;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;
import com.garnolor.android.reservationmask.loyaltyprograms.presentationmodels.BookingMaskHRSLoyaltyProgramPresentationModel;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyProgramFragment extends BaseMaskFragment<BookingMaskHRSLoyaltyProgramPresentationModel> implements BookingMaskHRSLoyaltyProgramPresentationModel.PresentationModelView {
    /**
     * Passed together with the editable bonus card when showLoginRequired runs the promotion
     * controller.
     */
    public BonusCardSaver cardHolder;
    /**
     * The input views are looked up at the end of onViewCreated, and confirmChange focuses the
     * first one whose field has an error.
     */
    public View cardNumberView;
    public BookingTrackingHelper hotelDetailHelper;
    public View firstNameView;
    public View lastNameView;
    public LoyaltyProgramProvider loyaltyProgramsProvider;
    public MyHrsAccountManager profileManager;
    public HRSLoyaltyPromotionConverter promotionFilter;
    /**
     * onAttach configures this builder and builds promotionController from it, so the controller
     * is null until attach has run.
     */
    public UseCaseExecutor.Builder promotionBuilder;
    public UseCaseExecutor promotionController;
    public SearchParameterStore.CurrentLocationFactory searchParameterBuilder;
    public TrackingManager trackingHelper;
    /**
     * Set in onCreate only when the parent fragment implements LoyaltyProgramHost, and null
     * otherwise.
     */
    public LoyaltyProgramHost parentCallback;

    public final void openLoginScreen() {
        Intent intent = new Intent(getActivity(), MyHrsLoginActivity.class);
        // The boolean extra is read by the login activity, and 42 is the request code passed along
        // with the intent.
        intent.putExtra("extra.login.myhrs.sync.block.type", true);
        HotelUtils.startActivityForResult(getActivity(), intent, 42);
    }

    public final void trackInvalidBonusCard() {
        Bundle bundle = new Bundle();
        // Card number and account match are added only when an editable card exists. Booking count
        // and child criteria are always added. Hotel data is added only when the booking-mask
        // activity has a rate manager with a hotel detail.
        BonusCard editableBonusCard = presentationModel.getEditableBonusCard();
        SearchParameter readSearchParameter = this.searchParameterBuilder.create(false).readSearchParameter();
        if (editableBonusCard != null) {
            bundle.putString("bonusCardNumberUsed", editableBonusCard.getNumber());
            MyHrsProfile profile = this.profileManager.getProfile();
            String cardNumber = editableBonusCard.getNumber();
            // hasSameTypeCard is true when findCard returns a card for the profile and the entered
            // number.
            BonusCard sameTypeCard = BonusCardUtils.findCard(profile, cardNumber);
            boolean hasSameTypeCard = false;
            if (sameTypeCard != null) {
                hasSameTypeCard = true;
            }
            bundle.putBoolean("anotherBonusCardOfSameTypeIsInHrsAccount", hasSameTypeCard);
        }
        bundle.putInt("reservationsCount", TrackingPreferences.getExistingInstance().getNumberOfBookings());
        // The child criteria are copied into a new ArrayList because Bundle.putParcelableArrayList
        // requires an ArrayList.
        bundle.putParcelableArrayList("extra Children", new ArrayList(readSearchParameter.getChildCriteria()));
        if (getActivity() instanceof JoloBookingMaskActivity) {
            HotelDetailRateManager rateManager = ((JoloBookingMaskActivity) getActivity()).getRateManager();
            if (rateManager != null) {
                HRSHotelDetail hotelDetail = rateManager.getHotelOffer().getHotelDetail();
                if (hotelDetail != null) {
                    this.hotelDetailHelper.putHotelLocation(hotelDetail, bundle);
                    bundle.putString("hotelChain", hotelDetail.getHotelChain());
                    bundle.putString("hotelChainId", hotelDetail.getHotelChainKey());
                }
            }
        }
        // The same bundle is sent as two events, one for booking and one for account saving.
        this.trackingHelper.trackEvent(TrackingConstants.Event.BOOKING_WITH_INVALID_BONUS_CARD, bundle);
        this.trackingHelper.trackEvent(TrackingConstants.Event.ACCOUNT_SAVE_WITH_INVALID_BONUS_CARD, bundle);
    }

    @Override
    public void performLogin() {
        openLoginScreen();
    }

    /**
     * Does nothing unless the bonus card is editable. Otherwise it runs the promotion controller
     * with cardHolder and the editable card.
     */
    @Override
    public void showLoginRequired() {
        if (!presentationModel.isBonusCardEditable()) {
            return;
        }
        this.promotionController.execute(this.cardHolder, presentationModel.getEditableBonusCard());
    }

    /**
     * Returns true when validation finds an error, picking the first failing field in the order
     * first name, last name, card number. For example, with errors on last name and card number,
     * lastNameView is chosen. Returns false when the card is not editable or every input passes.
     */
    @Override
    public boolean confirmChange(boolean z) {
        View view;
        if (!presentationModel.isBonusCardEditable()) {
            return false;
        }
        presentationModel.validateInput();
        if (presentationModel.getFirstNameError() != null) {
            view = this.firstNameView;
        } else {
            view = null;
        }
        if (presentationModel.getLastNameError() != null && view == null) {
            view = this.lastNameView;
        }
        if (presentationModel.getCardNumberError() != null && view == null) {
            view = this.cardNumberView;
        }
        if (view == null) {
            return false;
        }
        // Tracking runs on every failed validation, and focus moves only when z is true.
        trackInvalidBonusCard();
        if (z) {
            view.requestFocus();
        }
        return true;
    }

    public final void initializeModel(Bundle bundle) {
        ((BookingMaskHRSLoyaltyProgramPresentationModel) presentationModel).setActiveLoyaltyPrograms(this.loyaltyProgramsProvider.getActivePrograms());
        if (this.profileManager.isLoggedIn()) {
            MyHrsProfile profile = this.profileManager.getProfile();
            // Profile data is pushed only when bundle is null, that is, not when the view is
            // recreated from saved state.
            if (profile != null && bundle == null) {
                ((BookingMaskHRSLoyaltyProgramPresentationModel) presentationModel).onLoggedIn(profile.getBonusCards(), profile.getPersonalData());
            }
        }
        if (getActivity() instanceof JoloBookingMaskActivity) {
            // Earned points are computed from the rate manager's customer and hotel totals.
            HotelDetailRateManager rateManager = ((JoloBookingMaskActivity) getActivity()).getRateManager();
            presentationModel.updateEarnedPoints(rateManager.getTotalCustomerPrice(), rateManager.getTotalHotelPrice());
        }
    }

    @Override
    public void refreshLoyaltyCard() {
        // Notifies the parent only if onCreate found one.
        LoyaltyProgramHost host = this.parentCallback;
        if (host != null) {
            host.onLoyaltyProgramChanged();
        }
    }

    @Override
    public void showInfo() {
        ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder().setTitle(getString(R.string.LoyaltyProgram_DialogTitle)).setMessageResourceId(R.string.LoyaltyProgram_DialogText).setPositiveButtonText(getString(R.string.ok)).setRootViewId(R.id.loyalty_programs_description_dialog).enableDismissOnButtonPress()).build().show(getChildFragmentManager(), "frgmt_loyalty_programs_dialog");
    }

    @Override
    public void onAttach(Context context) {
        // Dependencies are injected before super.onAttach, so the fields are already set when the
        // base class's attach logic runs.
        injectDependencies();
        super.onAttach(context);
        UseCaseExecutor.Builder useCaseExecutorBuilder = this.promotionBuilder;
        // Promotions delivered through promotionFilter are set on the presentation model, and this
        // observer is added before build(this) creates promotionController.
        useCaseExecutorBuilder.observe(this.promotionFilter, promotion -> {
            ((BookingMaskHRSLoyaltyProgramPresentationModel) presentationModel).setLoyaltyProgramPromotion(promotion);
        });
        this.promotionController = useCaseExecutorBuilder.build(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only a parent that implements LoyaltyProgramHost is kept, and parentCallback stays null
        // otherwise.
        if (getParentFragment() instanceof LoyaltyProgramHost) {
            this.parentCallback = (LoyaltyProgramHost) getParentFragment();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((BookingMaskHRSLoyaltyProgramPresentationModel) presentationModel).setCallback(this);
        // The model's callback is set just above, before initializeModel pushes profile and price
        // data into the model.
        initializeModel(bundle);
        Spinner spinner = (Spinner) view.findViewById(R.id.loyalty_program_spinner);
        List<HRSLoyaltyProgram> loyaltyProgramOptions = ((BookingMaskHRSLoyaltyProgramPresentationModel) presentationModel).getLoyaltyProgramOptions();
        IconTextAdapter adapter = new IconTextAdapter(getLayoutInflater(), R.layout.loyalty_program_spinner_view_item, R.id.image, androidx.room.R.id.text, loyaltyProgramOptions);
        adapter.setDropDownResources(R.layout.loyalty_program_spinner_dropdown_view_item, R.id.image, androidx.room.R.id.text);
        spinner.setAdapter(adapter);
        if (bundle == null) {
            // On a fresh start the spinner shows the model's selected program or else the last
            // option. With four options and none selected, position 3 is chosen.
            spinner.setSelection(presentationModel.hasSelectedLoyaltyProgram() ? presentationModel.getSelectedLoyaltyProgramPosition().intValue() : loyaltyProgramOptions.size() - 1);
            // The parent's login prompt is hidden when the logged-in layout is visible and shown
            // otherwise.
            if (presentationModel.isLoggedInLayoutVisible()) {
                this.parentCallback.setLoginPromptVisible(false);
            } else {
                this.parentCallback.setLoginPromptVisible(true);
            }
        }
        UseCaseExecutor useCaseExecutor = this.promotionController;
        HRSLoyaltyPromotionConverter promotionConverter = this.promotionFilter;
        // The promotion use case runs every time the view is created, including after recreation
        // from saved state.
        useCaseExecutor.execute(promotionConverter);
        this.firstNameView = view.findViewById(R.id.loyalty_program_firstname_input);
        this.lastNameView = view.findViewById(R.id.loyalty_program_lastname_input);
        this.cardNumberView = view.findViewById(R.id.loyalty_program_card_number_input);
    }

    @Override
    public BookingMaskHRSLoyaltyProgramPresentationModel createPresentationModel() {
        return new BookingMaskHRSLoyaltyProgramPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jolo_booking_mask_hrs_loyalty_programs_layout;
    }
}
