/*
 * Drives a hotel booking form: it builds the form sections and child fragments, fills them from
 * the host activity's selected offers and from saved reservation profiles, validates them and
 * submits a reservation request. Requests go to a shared worker fragment, and only a long ticket
 * is kept here and in saved state; onStart reads the worker's status for the reservation and
 * payment-options tickets and shows progress, results or errors. A successful booking saves an
 * optional profile, stores the reservation, reports tracking and either launches the confirmation
 * screen or hands its extras to an embedding target fragment. A stored card chosen from a profile
 * is applied only after a password dialog.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.garnolor.android.R;
import com.garnolor.android.common.app.WebserviceWorkerFragment;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleProgressDialogFragment;
import com.garnolor.android.common.corporate.dao.CorporateClientBookingConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateCostCenters;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOption;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOptions;
import com.garnolor.android.common.corporate.dao.CorporateSetupData;
import com.garnolor.android.common.corporate.model.CustomBookingAttributeValueModel;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.offerdetails.OfferDetailsDialog;
import com.garnolor.android.common.payment.CreditCardManager;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCardOrganisationType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSCIPaymentOptionsRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.BaseHRSHotelAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.criteo.CriteoMetaData;
import com.garnolor.android.common.tracking.gtm.GTMProduct;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.common.tracking.omniture.OmnitureProduct;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;
import com.garnolor.android.reservationmask.CreditCardPermissionDialogFragment;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;
import com.garnolor.android.reservationmask.billingaddress.presentationmodels.BillingAddressBasePresentationModel;
import com.garnolor.android.reservationmask.corporate.CiCustomBookingAttributeHolder;
import com.garnolor.android.reservationmask.corporate.bookingoverratecap.BookingOverRateCapPresentationModel;
import com.garnolor.android.reservationmask.loyaltyprograms.presentationmodels.BookingMaskHRSLoyaltyProgramPresentationModel;
import com.garnolor.android.reservationmask.presentationmodel.BookingMaskBookingTemplatesPresentationModel;
import com.garnolor.android.reservationmask.triplink.BookingMaskConcurPresentationModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Acts as the listener for its own sections and child fragments: clicks, cursor loaders, dialog
 * buttons and dismissals, card selection, smart pay and concurModel callbacks, and profile
 * use-case results all arrive here and are routed to the section fields below.
 */
public class JoloBookingMaskFragment extends BaseFragment implements View.OnClickListener,
        LoaderManager.LoaderCallbacks<Cursor>, UseCaseResultListener, SimpleDialogFragment.ButtonClickListener, BookingCreditCardForm.CardSelectionListener, SimpleDialogFragment.DismissListener, BookingMaskSmartPayFragment.SmartPayListener, BookingMaskConcurFragment.ConcurResultListener, ChangeListener, LoyaltyProgramHost {

    public static final String logTag = "NPb";
    public View nonLatinWarningView;
    /**
     * Card data picked by the user, held until the password dialog confirms it;
     * onPositiveButtonClick then applies it to the credit card section.
     */
    public JoloBookingMaskFragment.PendingCardPermission cardPermission;
    /**
     * True when the host intent carried the deals-mode extra; onCreate uses it to create the
     * feature toggles and search parameter source, buildReservationRequest skips corporate payment
     * details with it, and trackBookingProgress picks deal products by it.
     */
    public boolean dealsMode;
    /**
     * Name and numeric id of the reservation profile last applied by applyProfileSelection; an
     * empty name means no profile is in use, and buildReservationProfile then saves under the
     * default name with id -1.
     */
    public String bookingProfileName;
    public int bookingProfileId;
    /**
     * Cost center id of the applied profile; the cost center listener in initializeSections
     * compares new selections against it to decide whether to offer a profile update.
     */
    public String bookingProfileCostCenterId;
    /**
     * Model of whichever billing address fragment is currently shown; it is replaced when smart
     * pay toggles, after its contents are copied into the newly shown fragment.
     */
    public BillingAddressBasePresentationModel billingAddressModel;
    public SearchParameterStore searchParameterProvider;
    /**
     * Whether the entered bonus card is new for the logged-in profile; recomputed by
     * isBonusCardValid before submission and on loyalty changes, and passed to the confirmation
     * and tracking.
     */
    public boolean bonusCardValid;
    public boolean hasLoyaltyProgram;
    public BookingFeatureToggles featureToggles;
    /**
     * Random UUID created on the first onCreate and carried through saved state, so a recreated
     * form sends the same id with its reservation request.
     */
    public String bookingTransactionId;
    public SyncReservationValidator syncReservationValidator;
    public MyHrsAccountManager loginSession;
    public CorporateProfileManager corporateSetup;
    public LoyaltyProgramProvider offerSelection;
    public LoyaltyProgramTrackingHelper loyaltyTrackingHelper;
    public CorporateConfigurationProcessManager corporateConfigurationManager;
    public ReservationMapper reservationItemFactory;
    public CorporateBookingProvider bookingConditionsConfig;
    public RequestDecorator paymentOptionsRequestor;
    public SmartPaySettings smartPayState;
    public MyHrsReservationsManager settingsPreferences;
    public BookingSession bookingSession;
    public ReservationProfileStore profileSaver;
    public AppPreferences paymentSettings;
    public BookingFeatureTogglesFactory featureTogglesFactory;
    public CacheStore responseCache;
    public BookingConditionFormatter hotelSummarySection;
    public ReservationRequestFactory hotelReservationRequestFactory;
    public BookingOrdererForm bookingOrdererSection;
    public HRSExceptionVisualizer exceptionVisualizer;
    public PaymentOptionsController paymentOptionsSection;
    public BookingTrackingHelper2 bookingTracker;
    public BookingCreditCardForm creditCardSection;
    public SearchParameterStore.CurrentLocationFactory searchFactory;
    public BookingMaskRoomsController guestSection;
    public LoadReservationProfileUseCase presentationId;
    public HotelVenueSection hotelVenueSection;
    public UseCaseExecutor.Builder workerListenerFactory;
    public AdditionalInfoSection additionalInfoSection;
    /**
     * Built in onAttach from workerListenerFactory; executing presentationId on it delivers the
     * loaded profile to applyProfileSelection.
     */
    public UseCaseExecutor workerListenerHandle;
    public RoomPricesSection roomPricesSection;
    public PriceDisplay priceDisplay;
    public BookingMaskBookingTemplatesPresentationModel bookingTemplatesModel;
    public BookingConditionFormatter priceRenderer;
    public CustomBookingAttributesSection customAttributesSection;
    public TrackingManager trackingManager;
    public CorporatePaymentController costCenterSection;
    public BookingTrackingHelper productTracker;
    public CiPaymentOptionsSection ciPaymentOptionsSection;
    public AnalyticsReporter errorReporter;
    public LoyaltyProgramModel loyaltyProgramModel;
    public TraceRegistry performanceTracer;
    public ProfileStateProvider billingModeSection;
    public PriceFormatter priceFormatter;
    public CorporatePaymentView smartPayModel;
    public Button bookingCTAButton;
    public BookingMaskConcurPresentationModel concurModel;
    public BookingOverRateCapPresentationModel rateCapModel;
    public HotelDetailRateManager rateManager;
    public HRSHotelDetailAvailResponse detailResponse;
    public MenuItem myHrsMenuItem;
    /**
     * Worker ticket of the pending reservation request; zero means none. It is written to saved
     * state only when positive, so a restore without the key reads back zero.
     */
    public long reservationRequestTicket;
    /**
     * Worker ticket of the last payment-options request, saved and restored like the reservation
     * ticket.
     */
    public long paymentOptionsTicket;
    public Context appContext;
    /**
     * Handler bound to the looper of the thread that creates the fragment, used to defer the card
     * permission dialog past the card selection callback.
     */
    public final Handler handler = new Handler();

    /**
     * Writes a reservation profile off the main thread and shows an error toast when the store
     * reports a nonzero result. The context is held weakly so the pending task does not keep the
     * screen alive; once it is gone, nothing is written and no toast appears.
     */
    private static class SaveReservationProfileTask extends AsyncTask<MyHrsReservationProfile, Void, Integer> {
        public WeakReference<Context> contextRef;
        public ReservationProfileStore profileSaver;

        public SaveReservationProfileTask(@NonNull Context context, @NonNull ReservationProfileStore profileSaver) {
            this.contextRef = new WeakReference<>(context);
            this.profileSaver = profileSaver;
        }

        @Override
        public Integer doInBackground(MyHrsReservationProfile... params) {
            Context context = contextRef.get();
            // Starts as the failure value 1 and only changes when exactly one profile was passed
            // and the context is still alive, so any other input ends with the error toast if a
            // context remains.
            int resultValue = 1;
            if (params != null && params[0] != null && params.length == 1 && context != null) {
                MyHrsReservationProfile reservationProfile = params[0];
                // A positive database id means the profile already exists: id 5 is updated in
                // place, while 0 or a negative id is inserted as a new row.
                if (reservationProfile.getDatabaseId() > 0) {
                    resultValue = profileSaver.update(reservationProfile.getDatabaseId(), reservationProfile);
                } else {
                    resultValue = profileSaver.insert(reservationProfile);
                }
            }
            return resultValue;
        }

        @Override
        public void onPostExecute(Integer result) {
            Context context = contextRef.get();
            // Zero counts as success; any other value, including the untouched default 1, shows
            // the save error. A null result shows nothing.
            if (result != null && result != 0 && context != null) {
                Toast.makeText(context, context.getString(R.string.Save_MyHrs_Booking_Profile_My_Profile_Error_Message), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the card permission dialog after being posted from notifyCardSelected. The weak
     * reference lets a destroyed fragment be collected, and the isResumed check skips the dialog
     * when the fragment is no longer in the foreground.
     */
    public static class ShowCardPermissionRunnable implements Runnable {
        public final WeakReference<JoloBookingMaskFragment> ownerRef;

        public ShowCardPermissionRunnable(JoloBookingMaskFragment owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void run() {
            JoloBookingMaskFragment owner = ownerRef.get();
            if (owner != null && owner.isResumed()) {
                owner.showCardPermissionDialog(owner.getActivity(), owner.getFragmentManager());
            }
        }
    }

    /**
     * Plain holder for the five card values passed to notifyCardSelected, kept until the password
     * check in onPositiveButtonClick.
     */
    public static class PendingCardPermission {
        public String cardKey;
        public String cardNumber;
        public String cardHolder;
        public String cardExpiry;
        public String cardType;
    }

    @NonNull
    public static JoloBookingMaskFragment newInstance() {
        return new JoloBookingMaskFragment();
    }

    /**
     * Reads the worker's status for the reservation ticket and reacts: running shows progress,
     * success hands the stored request and response to onReservationCompleted, and an exception
     * goes to handleBookingException through the event. It runs from onStart, so a request that
     * ended while the fragment was stopped or recreated is picked up once it starts again; a
     * missing worker or a zero ticket does nothing.
     */
    public final void handleReservationWorkerResult() {
        WebserviceWorkerFragment worker = getWorkerFragment();
        if (worker != null) {
            if (reservationRequestTicket > 0) {
                switch (worker.getRequestStatus(reservationRequestTicket)) {
                    case RUNNING: {
                        showBookingProgress();
                        break;
                    }
                    case SUCCESSFUL: {
                        HRSHotelReservationRequest request = worker.getRequest(reservationRequestTicket, HRSHotelReservationRequest.class);
                        HRSHotelReservationResponse response = worker.getResponse(reservationRequestTicket, HRSHotelReservationResponse.class);
                        onReservationCompleted(request, response);
                        break;
                    }
                    case EXCEPTION: {
                        DataEvent event = worker.getExceptionResult(reservationRequestTicket);
                        if (event != null) {
                            event.handle(ASFunctionsKt.asFunction(this::handleBookingException));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Looks up the progress dialog by its tag; nothing happens when none is shown.
     */
    public final void dismissProgressDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        SimpleProgressDialogFragment progress = (SimpleProgressDialogFragment) fragmentManager.findFragmentByTag("frgmt_dlg_progress");
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Undoes showBookingProgress after a failed or aborted booking: the dialog goes, an embedding
     * target refreshes its presentation, and the book button disabled in onBookButtonClicked is
     * enabled again.
     */
    public final void resetBookingProgress() {
        dismissProgressDialog();
        ReservationInformationFragment targetCallback = getTargetCallback();
        if (targetCallback != null) {
            targetCallback.refreshPresentation();
        }
        bookingCTAButton.setEnabled(true);
    }

    /**
     * Last step before sending the reservation: refreshes the loyalty flags that the confirmation
     * and tracking read, derives the smart pay status key from the three smart pay states and
     * submits with it. The key ends up as a cost center id in applyCostCenterToRequest, which only
     * uses it when non-null and smart pay is toggled on.
     */
    public final void refreshSmartPayState() {
        bonusCardValid = isBonusCardValid();
        hasLoyaltyProgram = loyaltyTrackingHelper.hasBonusCardEntered(loyaltyProgramModel.getSelectedPrograms());
        boolean smartPayToggledOn = smartPayModel.isSmartPayToggledOn();
        boolean smartPayDigitalInvoiceToggledOn = smartPayModel.isSmartPayDigitalInvoiceToggledOn();
        boolean smartPayEnabled = smartPayModel.isSmartPayEnabled();
        String smartPayCostCenterId = smartPayState.getSmartPayStatusKey(smartPayEnabled, smartPayToggledOn, smartPayDigitalInvoiceToggledOn);
        submitReservation(smartPayCostCenterId);
    }

    /**
     * Ends the host activity with RESULT_FIRST_USER; dismissing the offer-invalid dialog and
     * launchConfirmation both end here.
     */
    public final void finishWithSuccess() {
        getActivity().setResult(Activity.RESULT_FIRST_USER);
        getActivity().finish();
    }

    @Override
    public void onPaymentOptionsRetry() {
        requestCiPaymentOptions(null, null, true);
    }

    @Nullable
    public final BillingAddressFragment getBillingAddressFragment() {
        Fragment optional;
        if (featureToggles.isCorporateBooking()) {
            CorporateClientBookingConfiguration config = CorporateConfigHelper.getClientBookingConfiguration(corporateSetup);
            if (config != null && "provideEmptyAddressFields".equals(config.getAddressFieldsMode())) {
                optional = getChildFragmentManager().findFragmentById(R.id.billing_address_mandatory_fragment);
            } else {
                optional = getChildFragmentManager().findFragmentById(R.id.billing_address_optional_fragment);
            }
        } else if (smartPayModel.isSmartPayToggledOn()) {
            optional = getChildFragmentManager().findFragmentById(R.id.billing_address_smartpay_fragment);
        } else {
            optional = getChildFragmentManager().findFragmentById(R.id.billing_address_optional_fragment);
        }
        return (BillingAddressFragment) optional;
    }

    /**
     * Returns the target fragment only when it is a ReservationInformationFragment; a non-null
     * result means the form is embedded, which changes how progress and the confirmation are
     * shown.
     */
    public final ReservationInformationFragment getTargetCallback() {
        ReservationInformationFragment targetCallback = null;
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof ReservationInformationFragment) {
            targetCallback = (ReservationInformationFragment) targetFragment;
        }
        return targetCallback;
    }

    /**
     * The worker is looked up in the parent fragment manager, not the child one, by a fixed tag;
     * every caller handles a null result.
     */
    public final WebserviceWorkerFragment getWorkerFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        return (WebserviceWorkerFragment) fragmentManager.findFragmentByTag("hotel_avail_worker_fragment");
    }

    /**
     * Forwards booking profile changes from the orderer section to both the card and the guest
     * sections, and chooses the payment mode listener by whether CI payment is on. Needs the
     * sections created in initializeSections.
     */
    public final void bindPresentationModels() {
        bookingOrdererSection.addProfileChangeListener(creditCardSection.getBookingProfileListener());
        bookingOrdererSection.addProfileChangeListener(guestSection.getGuestNameListener());

        if (featureToggles.isCiPaymentEnabled()) {
            paymentOptionsSection.setSelectionListener(new JoloBookingMaskFragment.SmartPayRequestListener());
        } else {
            paymentOptionsSection.setSelectionListener(new JoloBookingMaskFragment.StandardRequestListener());
        }

    }

    /**
     * True only when a bonus card with a number is entered and the logged-in profile holds no card
     * for the same program code; a card for a program already stored in the profile gives false,
     * as does any card without a number.
     */
    public final boolean isBonusCardValid() {
        boolean isBonusCardValid = false;
        BonusCard bonusCard = loyaltyProgramModel.getBonusCard();
        if (bonusCard != null && bonusCard.getNumber() != null) {
            BonusCard duplicateBonusCard = LoyaltyProgramsHelper.findBonusCard(loginSession.getProfile(), bonusCard.getProgramCode());
            if (duplicateBonusCard == null) {
                isBonusCardValid = true;
            }
        }
        return isBonusCardValid;
    }

    public final boolean isFormValid() {
        return validateForm(true);
    }

    /**
     * Called after a login: passes the logged-in state to the templates model, hands the profile's
     * bonus cards to the loyalty model, clears the smart pay selection and restarts loader 1 so
     * the saved profiles are queried again. Booking-started tracking is sent again at the end,
     * also when nobody is logged in.
     */
    public void refreshProfileState() {
        MyHrsProfile profile = loginSession.getProfile();
        boolean isLoggedIn = loginSession.isLoggedIn();
        if (bookingTemplatesModel != null) {
            bookingTemplatesModel.setUserLoggedIn(isLoggedIn);
        }
        if (isLoggedIn) {
            if (loyaltyProgramModel != null && profile != null) {
                String customerNumber = profile.getCustomerNumber();
                String hrsCardNumber = profile.getHrsCardNumber();
                loyaltyProgramModel.onLoggedIn(profile.getBonusCards(), profile.getLastUsedBonusCard());
            }

            smartPayModel.clearSelection();
            LoaderManager loaderManager = getLoaderManager();
            loaderManager.restartLoader(1, null, this);
        }

        trackBookingStarted(rateManager, detailResponse);
    }

    @Override
    public void onConcurAccountError() {
        resetBookingProgress();
    }

    /**
     * Shows the payment-options error in the CI section and, in corporate billing mode, in the
     * billing section; each part is skipped when that section is absent.
     */
    public void resetSelectionState() {
        if (ciPaymentOptionsSection != null) {
            ciPaymentOptionsSection.showError();
        }
        if (billingModeSection instanceof CorporateBillingMode) {
            ((CorporateBillingMode) billingModeSection).showPaymentOptionsError();
        }
    }

    /**
     * Same ticket handling as handleReservationWorkerResult, for the payment-options request: the
     * section is reset first, then shows loading, the parsed options or an error. Nothing happens
     * without a CI payment section.
     */
    public final void handleCiPaymentOptionsResult() {
        if (ciPaymentOptionsSection != null) {
            ciPaymentOptionsSection.reset();
            WebserviceWorkerFragment fragment = getWorkerFragment();
            if (fragment != null) {
                WebserviceWorkerFragment.RequestStatus status = fragment.getRequestStatus(paymentOptionsTicket);
                switch (status) {
                    case RUNNING:
                        ciPaymentOptionsSection.showLoading();
                        break;
                    case SUCCESSFUL:
                        CorporatePaymentOptions resp = fragment.getResult(paymentOptionsTicket, CorporatePaymentOptions.class);
                        ciPaymentOptionsSection.setPaymentOptions(resp);
                        break;
                    case EXCEPTION:
                        ciPaymentOptionsSection.showError();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Withdraws the stored-card permission and clears the card fields; runs when any dialog's
     * negative button is pressed.
     */
    public final void resetPasswordState() {
        creditCardSection.setSecurityGranted(false);
        creditCardSection.resetCreditCard();
    }

    /**
     * After recreation, points billingAddressModel at the restored billing fragment's model;
     * smartPayModel and featureToggles must already be set, because getBillingAddressFragment
     * reads them.
     */
    public final void restoreBillingAddress() {
        PresentationFragment billingFragment = getBillingAddressFragment();
        if (billingFragment != null) {
            billingAddressModel = (BillingAddressBasePresentationModel) billingFragment.getPresentationModel();
        }

    }

    /**
     * The restore methods rebind models from child fragments that the fragment manager recreated;
     * each leaves its field unchanged when the container holds another type or nothing.
     */
    public final void restoreRateCapFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment rateCapFragment = fragmentManager.findFragmentById(R.id.booking_mask_book_over_rate_cap_container);
        if (rateCapFragment instanceof BookingOverRateCapFragment) {
            rateCapModel = ((BookingOverRateCapFragment) rateCapFragment).getPresentationModel();
        }

    }

    public final void restoreMyHrsProfileFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment saveFragment = fragmentManager.findFragmentById(R.id.booking_mask_save_new_myhrs_profile_container);
        if (saveFragment instanceof BookingTemplatesFragment) {
            bookingTemplatesModel = ((BookingTemplatesFragment) saveFragment).getPresentationModel();
        }

    }

    public final void restoreConcurFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.booking_mask_concur_container);
        if (fragment instanceof BookingMaskConcurFragment) {
            concurModel = ((BookingMaskConcurFragment) fragment).getPresentationModel();
        }

    }

    public final void restoreLoyaltyFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment loyaltyFragment = fragmentManager.findFragmentById(R.id.booking_mask_loyalty_program_layout);
        if (loyaltyFragment instanceof LoyaltyProgramFragment) {
            loyaltyProgramModel = ((LoyaltyProgramFragment) loyaltyFragment).getPresentationModel();
        }

    }

    /**
     * Besides taking the model, the restored smart pay fragment gets this instance as its
     * listener, as addSmartPayFragment does on first creation.
     */
    public final void restoreSmartPayFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.booking_mask_smartpay_layout_container);
        if (fragment instanceof BookingMaskSmartPayFragment) {
            BookingMaskSmartPayFragment smartPayFragment = (BookingMaskSmartPayFragment) fragment;
            smartPayFragment.setListener(this);
            smartPayModel = smartPayFragment.getPresentationModel();
        }

    }

    /**
     * Collects the form into a reservation profile and saves it asynchronously;
     * onReservationCompleted calls it when a template box is checked. A stored card is copied only
     * when the card section holds a stored-card key, and the cost center and customer key only
     * when present.
     */
    public final void buildReservationProfile() {
        MyHrsReservationProfile profile = new MyHrsReservationProfile();
        if (CollectionUtils.isEmptyText((CharSequence) bookingProfileName)) {
            profile.setProfileName(getString(R.string.Save_MyHrs_Booking_Profile_My_Profile));
            profile.setProfileId(-1);
        } else {
            profile.setProfileName(bookingProfileName);
            profile.setProfileId(bookingProfileId);
        }

        profile.setCorporateProfile(corporateSetup.isLoggedIn());
        if (billingAddressModel != null) {
            profile.setBillingCompany(billingAddressModel.getCompany());
            profile.setBillingCompanyAddition(billingAddressModel.getCompanyAddition());
            profile.setBillingFirstName(billingAddressModel.getFirstName());
            profile.setBillingLastName(billingAddressModel.getLastName());
            profile.setBillingStreet(billingAddressModel.getStreet());
            profile.setBillingCity(billingAddressModel.getCity());
            profile.setBillingPostalCode(billingAddressModel.getPostalCode());
        }
        if (!CollectionUtils.isEmptyText((CharSequence) creditCardSection.getMyHrsKey())) {
            profile.setCardNumber(creditCardSection.getMyHrsNumber());
            profile.setCardKey(creditCardSection.getMyHrsKey());
            profile.setCardName(creditCardSection.getMyHrsOrganisation());
            profile.setCardExpiry(creditCardSection.getMyHrsValid());
        }
        profile.setEmail(bookingOrdererSection.getEmail());
        profile.setPhone(bookingOrdererSection.getPhoneNumber());
        // only the first guest with a complete name is stored
        for (BookingMaskRoomsController.GuestInfo guestInfo : guestSection.collectGuests()) {
            String firstName = guestInfo.getFirstName();
            String lastName = guestInfo.getLastName();
            // Partly named guests are skipped: with a first guest holding only a last name and a
            // second holding both names, only the second is saved, and the loop stops there.
            if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
                continue;
            }

            MyHrsReservationProfile.Guest guest = new MyHrsReservationProfile.Guest();
            guest.setFirstName(firstName);
            guest.setLastName(lastName);
            if (profile.getGuests() == null) {
                profile.setGuests(new ArrayList<MyHrsReservationProfile.Guest>());
            }
            profile.getGuests().add(guest);
            break;
        }
        profile.setOrdererFirstName(bookingOrdererSection.getFirstName());
        profile.setOrdererLastName(bookingOrdererSection.getLastName());
        profile.setOrdererEmail(bookingOrdererSection.getEmail());
        profile.setOrdererPhone(bookingOrdererSection.getPhoneNumber());
        profile.setComment(additionalInfoSection.getComment());
        profile.setActive(true);

        // Custom attribute values are copied field by field into the storable model type, keeping
        // their order.
        if (customAttributesSection != null) {
            ArrayList<CustomAttributeValue> models = customAttributesSection.getValues();
            ArrayList<CustomBookingAttributeValueModel> modelsToSave = new ArrayList<>();

            for (CustomAttributeValue model : models) {
                CustomBookingAttributeValueModel modelToSave = new CustomBookingAttributeValueModel();
                modelToSave.setAttributeId(model.getAttributeId());
                modelToSave.setName(model.getName());
                modelToSave.setValue(model.getValue());
                modelsToSave.add(modelToSave);
            }

            profile.setCustomAttributes(modelsToSave);

        }

        if (costCenterSection != null) {
            CorporateCostCenters costCenter = costCenterSection.getSelectedCostCenter();
            if (costCenter != null) {
                profile.setCostCenterId(costCenter.getId());
            }
        }

        if (corporateSetup.getSetupData() != null && corporateSetup.getSetupData().getCustomerKey() != null) {
            profile.setCustomerKey(corporateSetup.getSetupData().getCustomerKey());
        }
        saveReservationProfile(profile);
    }

    /**
     * When embedded, the target fragment reloads its presentation instead of this fragment showing
     * a progress dialog.
     */
    public final void showBookingProgress() {
        ReservationInformationFragment targetCallback = getTargetCallback();
        if (targetCallback != null) {
            targetCallback.reloadPresentation();
        } else {
            showProgressDialog();
        }
    }

    /**
     * Shows a non-cancelable error dialog once, reusing one found by tag. The target is set on
     * every call so the dismissal reaches onDismissed, which finishes the activity for this tag.
     */
    public final void showInvalidBookingAttributeDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        SimpleDialogFragment dialog = (SimpleDialogFragment) fragmentManager.findFragmentByTag("invalid_booking_attribute_dialog_tag");

        if (dialog == null) {
            dialog = ((SimpleDialogFragment.Builder) (new SimpleDialogFragment.Builder()).setTitle(getString(R.string.Dialog_Error_Title)).setMessageResourceId(R.string.Ci_InvalidBookingAttribute_Dialog_Message).setPositiveButtonText(getString(R.string.Dialog_okButton)).enableDismissOnButtonPress()).build();
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), "invalid_booking_attribute_dialog_tag");
        }

        dialog.setTargetFragment(this, 0);
    }

    /**
     * Switches from the smart pay billing address back to the other one: the smart pay fragment is
     * detached, the fragment picked by getBillingAddressFragment receives the current address and
     * is attached if hidden, and then owns the model. The copy must happen before
     * billingAddressModel is replaced, or the entered address would be copied from the new
     * fragment onto itself.
     */
    public final void showPrivateBillingAddress() {
        BillingAddressFragment fragmentToRemove = (BillingAddressFragment) getChildFragmentManager().findFragmentById(R.id.billing_address_smartpay_fragment);
        if (fragmentToRemove != null) {
            fragmentToRemove.detach();
        }

        BillingAddressFragment fragmentToAdd = getBillingAddressFragment();
        if (!fragmentToAdd.isVisible()) {
            fragmentToAdd.getPresentationModel().copyFrom(billingAddressModel);
            fragmentToAdd.attach();
        }

        billingAddressModel = fragmentToAdd.getPresentationModel();
    }

    /**
     * Shows the loading dialog only when none with its tag exists, so repeated calls do not stack
     * dialogs.
     */
    public final void showProgressDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        SimpleProgressDialogFragment progress = (SimpleProgressDialogFragment) fragmentManager.findFragmentByTag("frgmt_dlg_progress");
        if (progress == null) {
            new SimpleProgressDialogFragment.Builder().setLoadingMessage(getString(R.string.ModalActivityIndicator_Loading)).enableWrapContent().build().show(getFragmentManager(), "frgmt_dlg_progress");
        }

    }

    /**
     * Switches to the smart pay billing address: the smart pay fragment is reattached or created,
     * takes this instance as listener and the current address, becomes the model owner, and the
     * optional fragment is detached last.
     */
    public final void showSmartPayBillingAddress() {
        BillingAddressFragment fragmentToAdd = (BillingAddressFragment) getChildFragmentManager().findFragmentById(R.id.billing_address_optional_fragment);
        SmartPayBillingAddressFragment fragment = (SmartPayBillingAddressFragment) getChildFragmentManager().findFragmentById(R.id.billing_address_smartpay_fragment);
        if (fragment != null) {
            fragment.attach();
        } else {
            fragment = new SmartPayBillingAddressFragment();
            addFragment(getView(), fragment.getContainerId(), fragment);
        }

        fragment.setListener(this);
        fragment.getPresentationModel().copyFrom(billingAddressModel);
        billingAddressModel = fragment.getPresentationModel();
        fragmentToAdd.detach();
    }

    /**
     * Opens the login screen for a result with request code 42, marking checkout as its origin.
     */
    public final void openMyHrsLogin() {
        Intent myHrsLoginIntent = new Intent(getActivity(), MyHrsLoginActivity.class);
        myHrsLoginIntent.putExtra("loginHrsOrigin", "loginOriginCheckout");
        myHrsLoginIntent.putExtra("extra.login.myhrs.sync.block.type", true);
        HotelUtils.startActivityForResult(this.getActivity(), myHrsLoginIntent, 42);
    }

    /**
     * With smart pay on, the payment title is updated from the selected rates; otherwise the CVC
     * requirement is.
     */
    public final void refreshRoomOffers() {
        if (smartPayModel.isSmartPayToggledOn()) {
            paymentOptionsSection.updatePaymentTitle(rateManager);
        } else {
            paymentOptionsSection.updateCvcRequirement(rateManager);
        }
    }

    /**
     * Without a network the tap is ignored with no message. A valid form disables the button,
     * shows progress and starts the confirmation trace; the button is enabled again only in
     * resetBookingProgress. With sync reservation on, the orderer goes to concurModel and the
     * booking continues in onConcurAccountOk or stops in onConcurAccountError; otherwise it is
     * submitted at once.
     */
    public final void onBookButtonClicked() {
        boolean networkStatus = NetworkUtils.isNetworkAvailable(getContext());
        if (!networkStatus) {
            return;
        }
        if (isFormValid()) {
            bookingCTAButton.setEnabled(false);
            showBookingProgress();
            performanceTracer.startTrace("bookingConfirmationLoaded");
            if (concurModel.isSyncReservationEnabled()) {
                concurModel.setOrderer(bookingOrdererSection.createHotelPerson());
            } else {
                refreshSmartPayState();
            }
        }
    }

    /**
     * The add methods place a new child fragment in its container and keep its presentation model;
     * addFragment skips the transaction when the container is missing from the layout, yet the
     * model is still stored.
     */
    public final void addConcurFragment(View fragment) {
        PresentationFragment<BookingMaskConcurPresentationModel> concurFragment = new BookingMaskConcurFragment();
        addFragment(fragment, R.id.booking_mask_concur_container, concurFragment);
        concurModel = concurFragment.getPresentationModel();
    }

    public final void addLoyaltyFragment(View fragment) {
        PresentationFragment<BookingMaskHRSLoyaltyProgramPresentationModel> loyaltyProgramFragment = new LoyaltyProgramFragment();
        addFragment(fragment, R.id.booking_mask_loyalty_program_layout, loyaltyProgramFragment);
        loyaltyProgramModel = loyaltyProgramFragment.getPresentationModel();
    }

    /**
     * The smart pay fragment is created for the current deals mode, so dealsMode must be read in
     * onCreate before onCreateView runs.
     */
    public final void addSmartPayFragment(View fragment) {
        BookingMaskSmartPayFragment smartPayFragment = BookingMaskSmartPayFragment.newInstanceForHrsDeal(dealsMode);
        smartPayFragment.setListener(this);
        addFragment(fragment, R.id.booking_mask_smartpay_layout_container, smartPayFragment);
        smartPayModel = smartPayFragment.getPresentationModel();
    }

    /**
     * Turns on the CHANGING transition type (value 4) on the scroll wrapper, reusing its
     * transition if it has one, so sections that change size animate.
     */
    public final void enableLayoutTransitions(View view) {
        ViewGroup scrollWrapper = (ViewGroup) view.findViewById(R.id.booking_mask_scroll_wrapper);
        LayoutTransition layoutTransition = scrollWrapper.getLayoutTransition();
        if (layoutTransition == null) {
            layoutTransition = new LayoutTransition();
        }

        layoutTransition.enableTransitionType(4);
        scrollWrapper.setLayoutTransition(layoutTransition);
    }

    /**
     * Validates every section and returns true only when none reports an error. The accumulated
     * flag turns true at the first error, and each validator gets the negated flag, so only the
     * first failing section is told to take focus. The |= operator always evaluates its right
     * side, so later sections still show their errors. For example, a failing cost center gives
     * the orderer false and already makes the result false. The parameter decides whether the card
     * section is checked.
     */
    public final boolean validateForm(boolean isValid) {
        if (getView() != null) {
            getView().clearFocus();
        }

        boolean isOriginValid = false;
        if (costCenterSection != null) {
            isOriginValid = costCenterSection.validate(true);
        }

        boolean isBillingInfoValid = bookingOrdererSection.validateAll(!isOriginValid) | isOriginValid;

        if (isValid) {
            isBillingInfoValid |= creditCardSection.validateAndFocus(!isBillingInfoValid);
        }

        isBillingInfoValid |= guestSection.focusFirstRoom(!isBillingInfoValid);
        isBillingInfoValid |= loyaltyProgramModel.validate(!isBillingInfoValid);
        isBillingInfoValid |= getBillingAddressFragment().validate(!isBillingInfoValid);
        if (customAttributesSection != null) {
            isBillingInfoValid |= customAttributesSection.validate(!isBillingInfoValid);
        }

        // With sync reservation on, the search, orderer and guests are checked by the sync
        // validator, and its result reaches concurModel together with the focus flag.
        if (concurModel.isSyncReservationEnabled()) {
            isOriginValid = syncReservationValidator.validate(searchParameterProvider.readSearchParameter(), bookingOrdererSection.createHotelPerson(), guestSection.collectGuests());
            isBillingInfoValid |= concurModel.updateErrorState(isOriginValid, !isBillingInfoValid);
        }

        isBillingInfoValid |= rateCapModel.validate(!isBillingInfoValid);
        return !isBillingInfoValid;
    }

    /**
     * Dependencies are injected before super.onAttach so the use-case builder below is set. The
     * profile-loading use case is registered with applyProfileSelection as its callback before the
     * executor is built for this fragment.
     */
    @Override
    public void onAttach(Context context) {
        inject();
        super.onAttach(context);

        UseCaseExecutor.Builder listenerExecutor = this.workerListenerFactory;
        listenerExecutor.register(this.presentationId, (UseCaseCallback<BookingProfile>) this::applyProfileSelection);
        this.workerListenerHandle = listenerExecutor.build(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.booking_mask_book_button) {
            onBookButtonClicked();
        }

    }

    /**
     * Deals mode is read before the toggles and the search parameter source are created from it.
     * On recreation the two tickets, the transaction id and the profile name, id and cost center
     * are restored; otherwise a fresh transaction id is made. Loader 1 then starts the query of
     * saved reservation profiles.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getActivity().getApplicationContext();
        dealsMode = false;
        if (getActivity() != null && getActivity().getIntent() != null) {
            dealsMode = getActivity().getIntent().getBooleanExtra("extraHrsDealsMode", false);
        }
        featureToggles = featureTogglesFactory.create(dealsMode);
        searchParameterProvider = searchFactory.create(dealsMode);
        if (savedInstanceState != null) {
            reservationRequestTicket = savedInstanceState.getLong("stateLastReservationRequestTicket");
            paymentOptionsTicket = savedInstanceState.getLong("stateLastCiPaymentOptionsRequestTicket");
            bookingTransactionId = savedInstanceState.getString("stateBookingTransactionId");
            restoreBookingProfile(savedInstanceState);
        } else {
            bookingTransactionId = UUID.randomUUID().toString();
        }

        LoaderManager loaderManager = getLoaderManager();
        loaderManager.initLoader(1, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 1) {
            String sortOrder = "_id";
            return new CursorLoader(this.getActivity(), MyHrsContentProvider.RESERVATION_PROFILES_URI, null, null, null, sortOrder);
        } else if (id == 2) {
            String fk_reservation_profile_id = args.getString("reservationProfileId");
            CursorQuery.Builder queryBuilder = CursorQuery.newBuilder();
            queryBuilder.select("*");
            return queryBuilder.where("fk_reservation_profile_id").equalTo(fk_reservation_profile_id).orderBy("_id").build().createLoader(getActivity(), MyHrsContentProvider.PROFILE_ATTRIBUTE_VALUES_URI);
        } else {
            return null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean isLoggedIn = loginSession.isLoggedIn();
        if (!isLoggedIn) {
            myHrsMenuItem = menu.add(Menu.NONE, Menu.NONE, 1, R.string.MyHRS);
            myHrsMenuItem.setIcon(R.drawable.ico_myhrs);
            myHrsMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.jolo_frame_booking_mask, container, false);
        if (savedInstanceState == null) {
            addBillingAddressFragment(fragmentView);
            addMyHrsProfileFragment(fragmentView);
            addLoyaltyFragment(fragmentView);
            addSmartPayFragment(fragmentView);
            addConcurFragment(fragmentView);
            addRateCapFragment(fragmentView);
        } else {
            restoreMyHrsProfileFragment();
            restoreLoyaltyFragment();
            restoreSmartPayFragment();
            restoreConcurFragment();
            restoreRateCapFragment();
        }
        return fragmentView;
    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment dialog) {
        resetPasswordState();
        dialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ThrottleKt.runWithoutThrottle(() -> {
            if (item.equals(myHrsMenuItem)) {
                Bundle bundle = new Bundle();
                bundle.putString("userPathSource", "Booking Form - Header Menu");
                trackingManager.trackEvent(TrackingConstants.Event.PATH_SOURCE, bundle);
                openMyHrsLogin();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        });
        return false;
    }

    @Override
    public void onPause() {
        // The attach in onResume and the detach here use the same name that initializeFromBundle
        // passes when executing its remote config task.
        super.onPause();
        ConfigManager.detach("JoloBookingMaskFragment");
    }

    @Override
    public void onPositiveButtonClick(SimpleDialogFragment dialog) {
        if (dialog instanceof CreditCardPermissionDialogFragment) {
            CreditCardPermissionDialogFragment userInputDialog = (CreditCardPermissionDialogFragment) dialog;
            String password = userInputDialog.getPasswordText();
            if (!TextUtils.isEmpty(password) && password.equals(loginSession.getPassword())) {
                creditCardSection.setSecurityGranted(true);
                if (cardPermission != null) {
                    creditCardSection.applyMyHrsCard(cardPermission.cardNumber, cardPermission.cardType, cardPermission.cardExpiry, cardPermission.cardKey, cardPermission.cardHolder);
                }

                dialog.dismiss();
            } else {
                userInputDialog.setInputMaxLength(R.string.Reservation_MyHRS_Password_Invalid);
            }
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        // The item added in onCreateOptionsMenu is hidden once a login happened while the screen
        // was away.
        super.onResume();
        ConfigManager.attach("JoloBookingMaskFragment", this);
        if (loginSession.isLoggedIn() && myHrsMenuItem != null) {
            myHrsMenuItem.setVisible(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        additionalInfoSection.saveState(outState);
        creditCardSection.saveState(outState);
        guestSection.saveRoomState(outState);
        bookingOrdererSection.saveState(outState);

        if (customAttributesSection != null) {
            customAttributesSection.saveState(outState);
        }

        if (reservationRequestTicket > 0L) {
            outState.putLong("stateLastReservationRequestTicket", reservationRequestTicket);
        }

        if (paymentOptionsTicket > 0L) {
            outState.putLong("stateLastCiPaymentOptionsRequestTicket", paymentOptionsTicket);
        }

        if (ciPaymentOptionsSection != null) {
            ciPaymentOptionsSection.saveState(outState);
        }

        outState.putString("bookingProfileName", bookingProfileName);
        outState.putInt("bookingProfileId", bookingProfileId);
        outState.putBoolean("extra_book_button_enabled_state", bookingCTAButton.isEnabled());
        outState.putString("stateBookingTransactionId", bookingTransactionId);
    }

    @Override
    public void onStart() {
        super.onStart();
        handleReservationWorkerResult();
        handleCiPaymentOptionsResult();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetFormState();
        if (savedInstanceState != null) {
            boolean showOfferDescriptionDialog = savedInstanceState.getBoolean("showOfferDescriptionDialog", false);
            int offerDescriptionDialogId = savedInstanceState.getInt("offerDescriptionDialogId", -1);
            String offerDescriptionDialogTitle = savedInstanceState.getString("offerDescriptionDialogTitleText");
            if (showOfferDescriptionDialog && offerDescriptionDialogId > -1 && !TextUtils.isEmpty(offerDescriptionDialogTitle)) {
                showOfferDescriptionDialog(offerDescriptionDialogTitle, savedInstanceState.getInt("offerDescriptionDialogId", -1));
            }
        } else {
            trackBookingStarted(rateManager, detailResponse);
        }

    }

    /**
     * Builds the request from the host activity's offers and rate manager, every section's input
     * and the transaction id. Deals mode skips corporate payment details and the smart pay cost
     * center. Card removal for direct standard bookings runs last, so it also covers a card added
     * by the steps before.
     */
    public final HRSHotelReservationRequest buildReservationRequest(String smartPayCostCenterId) {
        HRSHotelDetailAvailResponse offersResponse = ((JoloBookingMaskActivity) getActivity()).getHotelDetailAvailResponse();
        HotelDetailRateManager rateManager = ((JoloBookingMaskActivity) getActivity()).getRateManager();
        HRSHotelReservationRequest request = hotelReservationRequestFactory.createReservationRequest(offersResponse, rateManager, bookingOrdererSection, paymentOptionsSection, guestSection, billingAddressModel, additionalInfoSection, creditCardSection, loyaltyProgramModel, concurModel.isSyncReservationEnabled(), rateCapModel, bookingTransactionId);
        if (!dealsMode) {
            addPaymentDetails(request);
            applyCostCenterToRequest(request, smartPayCostCenterId);
        }

        removeCreditCardForDirect(request);
        return request;
    }

    /**
     * Sends the request and stores its ticket for handleReservationWorkerResult; without a worker
     * no request is sent and only the progress dialog is dismissed.
     */
    public final void submitReservation(String smartPayCostCenterId) {
        HRSHotelReservationRequest reservationRequest = buildReservationRequest(smartPayCostCenterId);
        WebserviceWorkerFragment worker = getWorkerFragment();
        if (worker != null) {
            reservationRequestTicket = worker.startRequest(reservationRequest);
            trackBookingProgress(rateManager);
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void onConcurAccountOk() {
        refreshSmartPayState();
    }

    /**
     * Publishes search and price values as tracking variables. Prices use Locale.US with two
     * decimals, so 123.5 becomes 123.50 with a dot on any device. Each selected room offer gets
     * keys carrying its index, such as bookingMaskSelectedRoomOffer-0-customerPrice for the first;
     * price keys are skipped for a room without a price.
     */
    public final void updateTrackingVariables() {
        SearchParameter searchParameter = searchParameterProvider.readSearchParameter();
        int singleRooms = searchParameter.getSingleRoomCount();
        int doubleRooms = searchParameter.getDoubleRoomCount();
        List<HRSHotelChildAccommodationCriterion> children = searchParameter.getChildAccommodationCriteria();
        int extraRoomsForChildren = ChildAccommodationUtils.countUnassigned(children);
        TrackingKeys.setVariable("searchSingleRoomCount", Integer.toString(singleRooms));
        TrackingKeys.setVariable("searchDoubleRoomCount", Integer.toString(doubleRooms));
        TrackingKeys.setVariable("searchAdultCount", Integer.toString(BookingTrackingHelper.calcWeightedSum(singleRooms, doubleRooms, extraRoomsForChildren)));
        TrackingKeys.setVariable("searchChildrenCount", Integer.toString(children.size()));
        TrackingKeys.setVariable("extraRoomForChildrenCount", Integer.toString(extraRoomsForChildren));
        HRSHotel hotel = rateManager.getHotelOffer().getHotelDetail();
        if (hotel != null) {
            TrackingKeys.setVariable("hotel_name", hotel.getHotelName());
            TrackingKeys.setVariable("hotelCategory", "" + hotel.getCategory());
        }

        TrackingKeys.setVariable("hotelId", rateManager.getHotelOffer().getHotelKey());
        TrackingKeys.setVariable("customerPrice", String.format(Locale.US, "%1.2f", rateManager.getSelectedPrice().getGrossAmount()));
        TrackingKeys.setVariable("userCurrency", rateManager.getSelectedPrice().getIsoCurrency());
        TrackingKeys.setVariable("customerTax", String.format(Locale.US, "%1.2f", rateManager.getTaxAmount()));
        List<RoomPrice> roomPrices = roomPricesSection.getSelectedRoomOffers();
        if (!CollectionUtils.isEmptyList(roomPrices)) {
            for (int i = 0; i < roomPrices.size(); ++i) {
                RoomPrice rateOffer = roomPrices.get(i);
                String template = "%s-%d-";
                String baseKey = String.format(Locale.US, template, "bookingMaskSelectedRoomOffer", i);
                HRSPrice roomPrice = rateOffer.getPrice();
                if (roomPrice != null) {
                    TrackingKeys.setVariable(baseKey + "customerPrice", String.format(Locale.US, "%1.2f", roomPrice.getGrossAmount()));
                    TrackingKeys.setVariable(baseKey + "customerCurrency", roomPrice.getIsoCurrency());
                }

                TrackingKeys.setVariable(baseKey + "roomType", rateOffer.getRoomType());
                TrackingKeys.setVariable(baseKey + "roomCategory", rateOffer.getRoomCategory());
            }
        }

    }

    public final void resetFormState() {
        roomPricesSection.setPricesVisible(true);
        guestSection.setRoomPriceVisible(false);
    }

    /**
     * Picks the mandatory billing address fragment only for corporate bookings whose configuration
     * asks for empty address fields, else the optional one, matching getBillingAddressFragment.
     * The model is taken right away, before the transaction commits.
     */
    public final void addBillingAddressFragment(View fragment) {
        BillingAddressFragment billingAddressFragment;
        if (featureToggles.isCorporateBooking()) {
            CorporateClientBookingConfiguration config = CorporateConfigHelper.getClientBookingConfiguration(corporateSetup);
            if (config != null && "provideEmptyAddressFields".equals(config.getAddressFieldsMode())) {
                billingAddressFragment = new MandatoryBillingAddressFragment();
            } else {
                billingAddressFragment = new OptionalBillingAddressFragment();
            }
        } else {
            billingAddressFragment = new OptionalBillingAddressFragment();
        }

        billingAddressModel = billingAddressFragment.getPresentationModel();
        billingAddressFragment.setListener(this);
        addFragment(fragment, billingAddressFragment.getContainerId(), billingAddressFragment);
    }

    public final void addRateCapFragment(View fragment) {
        PresentationFragment<BookingOverRateCapPresentationModel> rateCapFragment = new BookingOverRateCapFragment();
        addFragment(fragment, R.id.booking_mask_book_over_rate_cap_container, rateCapFragment);
        rateCapModel = rateCapFragment.getPresentationModel();
    }

    /**
     * Tells the templates model at once whether a user is logged in; refreshProfileState updates
     * it after a login.
     */
    public final void addMyHrsProfileFragment(View fragment) {
        PresentationFragment profileFragment = BookingTemplatesFragment.newInstance();
        addFragment(fragment, R.id.booking_mask_save_new_myhrs_profile_container, profileFragment);
        bookingTemplatesModel = (BookingMaskBookingTemplatesPresentationModel) profileFragment.getPresentationModel();
        bookingTemplatesModel.setUserLoggedIn(loginSession.isLoggedIn());
    }

    /**
     * A profile with a complete guest name fills the guests; otherwise the first guest takes the
     * orderer section's current first and last name.
     */
    public final void applyGuestProfile(BookingProfile profile) {
        if (!TextUtils.isEmpty(profile.getGuestFirstName()) && !TextUtils.isEmpty(profile.getGuestLastName())) {
            guestSection.bindProfile(profile);
        } else {
            guestSection.setFirstGuestName(bookingOrdererSection.getFirstName(), bookingOrdererSection.getLastName());
        }

    }

    public final void applyProfileContact(BookingProfile profile) {
        additionalInfoSection.setComment(profile.getComment());
    }

    /**
     * Binds every section to the host activity's hotel detail, rate manager and offer response;
     * the host must be a JoloBookingMaskActivity, and when any of the three is null nothing is
     * bound. The CVC is required when at least one offer requires it, and the offers' CRS types
     * feed a remote config check.
     */
    public final void initializeFromBundle(Bundle savedInstanceState) {
        HRSHotelDetail hotelInfoResponse = ((JoloBookingMaskActivity) getActivity()).getHotelDetail2();
        rateManager = ((JoloBookingMaskActivity) getActivity()).getRateManager();
        detailResponse = ((JoloBookingMaskActivity) getActivity()).getHotelDetailAvailResponse();
        if (hotelInfoResponse != null && rateManager != null && detailResponse != null) {
            SearchParameter searchParameter = searchParameterProvider.readSearchParameter();
            int singleRooms = searchParameter.getSingleRoomCount();
            int doubleRooms = searchParameter.getDoubleRoomCount();
            List<HRSHotelChildAccommodationCriterion> children = searchParameter.getChildAccommodationCriteria();
            hotelSummarySection.bind(hotelInfoResponse, rateManager, detailResponse.getFrom(), detailResponse.getTo(), singleRooms, doubleRooms, children.size(), dealsMode);
            paymentOptionsSection.bindPaymentChoice(rateManager);
            if (billingModeSection instanceof StandardBillingMode) {
                ((StandardBillingMode) billingModeSection).setPaymentChoice(paymentOptionsSection.getPaymentChoice());
            } else if (billingModeSection instanceof CorporateBillingMode) {
                ((CorporateBillingMode) billingModeSection).setPaymentChoice(paymentOptionsSection.getPaymentChoice());
            }

            creditCardSection.restoreState(savedInstanceState);
            Set crsTypes = new HashSet<>();
            boolean cvcRequired = false;

            for (HRSHotelOfferDetail offer : rateManager.getOfferDetails()) {
                Boolean cvcRequiredByOffer = CollectionUtils.getOrDefault(offer.getCreditCardSecurityCodeRequired(), false);
                if (cvcRequiredByOffer) {
                    cvcRequired = true;
                }

                if (offer.getCrsType() != null) {
                    crsTypes.add(offer.getCrsType());
                }
            }

            creditCardSection.setCvcRequired(cvcRequired);
            creditCardSection.setAcceptedCardTypes(getAcceptedCardTypes(hotelInfoResponse));
            guestSection.bindRooms(savedInstanceState, rateManager, hotelInfoResponse, this, dealsMode);
            hotelVenueSection.bind(rateManager, detailResponse.getFrom(), detailResponse.getTo(), dealsMode);
            roomPricesSection.bindRates(rateManager, dealsMode);
            // The task returns true when any collected CRS type is in the remote CSV list, for
            // example types A and B against a list holding B. The callback shows the non-Latin
            // warning only when restricted and concurModel does not allow sync.
            ConfigRequest task = ConfigManager.createTask(getActivity(), "getCrsTypesWithRestrictedCharsetTask", JoloBookingMaskFragment.class, Set.class);
            task.setWork((TaskWork<Boolean, Set>) (context, set, taskState) -> {
                List crsChannelsWithRestrictedCharset = RemoteConfigHelper.getCsvList("crs_channels_charset_restricted_csv");
                DebugLog.logDebug(logTag, "restrictedCrsTypes" + Arrays.toString(crsChannelsWithRestrictedCharset.toArray()));
                return !Collections.disjoint(set, crsChannelsWithRestrictedCharset);
            });
            task.setCallback((TaskCallback<JoloBookingMaskFragment, Boolean>) (owner, isRestricted) -> {
                if (isRestricted && !owner.concurModel.isConcurSyncAllowed()) {
                    owner.nonLatinWarningView.setVisibility(View.VISIBLE);
                }

            }).execute(crsTypes, "JoloBookingMaskFragment");
            // Listeners are wired only after all sections exist, and orderer and custom attribute
            // state is restored afterwards.
            bindPresentationModels();
            bookingOrdererSection.restoreState(savedInstanceState);
            if (customAttributesSection != null) {
                customAttributesSection.restoreState(savedInstanceState);
            }
        }

    }

    /**
     * Creates the view sections, which initBookButton and initializeFromBundle then use. Cost
     * center and custom attributes exist only when their toggles are on, which is why other code
     * checks them for null. Billing mode and the CI section depend on the CI payment toggle, and
     * the card form comes last because it takes the billing mode.
     */
    public final void initializeSections(View view, Bundle savedInstanceState) {
        hotelSummarySection = new BookingConditionFormatter(view, getActivity(), priceFormatter, priceDisplay, priceRenderer, bookingConditionsConfig);
        guestSection = new BookingMaskRoomsController(getActivity(), view, this);
        // The orderer's profile choice runs the profile-loading use case with the chosen id; its
        // result arrives in applyProfileSelection.
        bookingOrdererSection = new BookingOrdererForm(getActivity(), view, featureToggles.getOrdererSettings(), this, corporateConfigurationManager, featureToggles, loginSession, i -> workerListenerHandle.execute(presentationId, Integer.valueOf(i)));
        paymentOptionsSection = new PaymentOptionsController((AppCompatActivity) getActivity(), view, bookingConditionsConfig, priceFormatter);
        hotelVenueSection = new HotelVenueSection(getActivity(), view);
        additionalInfoSection = new AdditionalInfoSection(getActivity(), view, savedInstanceState, this);
        roomPricesSection = new RoomPricesSection(view, getActivity(), priceRenderer);
        nonLatinWarningView = view.findViewById(R.id.booking_non_latin_characters_warning);
        if (featureToggles.isCostCenterEnabled()) {
            costCenterSection = new CorporatePaymentController(getActivity(), view, corporateSetup, featureToggles);
            costCenterSection.setOnCostCenterChangedListener(costCenter -> {
                if (ciPaymentOptionsSection != null) {
                    // Offers a cost center profile update when the newly chosen cost center has an
                    // id unlike the loaded profile's: with profile id 7, choosing 9 gives true,
                    // while choosing 7 or none gives false.
                    boolean resetOriginAirport = costCenter != null && costCenter.getId() != null ? !costCenter.getId().equals(bookingProfileCostCenterId) : false;
                    ciPaymentOptionsSection.setCostCenter(costCenter);
                    bookingTemplatesModel.setShowUpdateCostCenterProfile(resetOriginAirport);
                }

            });
        }

        if (featureToggles.isCustomAttributesEnabled()) {
            try {
                customAttributesSection = new CustomBookingAttributesSection(getActivity(), view, CorporateConfigHelper.getClientBookingConfiguration(corporateSetup), this);
                customAttributesSection.setAttributes(corporateSetup.getBookingAttributes());
            } catch (CiCustomBookingAttributeHolder.InvalidBookingAttributeException exception) {
                showInvalidBookingAttributeDialog();
                CorporateSetupData setupData = corporateSetup.getSetupData();
                if (setupData != null) {
                    String customerKey = setupData.getCustomerKey();
                    String companyName = setupData.getCompanyName();
                    String errorMessage = "Invalid booking attribute\nCustomer key is: " + customerKey + "\nCompany name: " + companyName + "\nInvalid booking attribute is: " + exception.getAttributeName();
                    errorReporter.sendWarning("Corporate Booking Mask Error", errorMessage, companyName, Subsystem.Corporate);
                }
            }
        }

        if (featureToggles.isCiPaymentEnabled()) {
            billingModeSection = new CorporateBillingMode();
            ciPaymentOptionsSection = new CiPaymentOptionsSection(getActivity(), view, (emeraldPaymentOption, corporateCashPaymentOption) -> requestCiPaymentOptions(emeraldPaymentOption, corporateCashPaymentOption, false));
            ciPaymentOptionsSection.restoreState(savedInstanceState);
        } else {
            billingModeSection = new StandardBillingMode();
        }

        creditCardSection = new BookingCreditCardForm((AppCompatActivity) getActivity(), view, billingModeSection, this, this, loginSession);
    }

    /**
     * Replaces whatever is in the container with the fragment, tagged with the container id as
     * text; nothing happens when parentView lacks the container. The commit is asynchronous, so
     * the fragment is not yet attached on return.
     */
    public final void addFragment(View parentView, int frameId, Fragment fragment) {
        if (parentView.findViewById(frameId) != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(frameId, fragment, "" + frameId);
            transaction.commit();
        }

    }

    @Override
    public void onCreatedView(View rootView, Bundle savedInstanceState) {
        super.onCreatedView(rootView, savedInstanceState);
        initializeSections(rootView, savedInstanceState);
        initBookButton(rootView, savedInstanceState);
        enableLayoutTransitions(rootView);
        initializeFromBundle(savedInstanceState);
        if (savedInstanceState != null) {
            restoreBillingAddress();
        }
    }

    @Override
    public void onSubFragmentCreated(View parentView, FrameLayout subfragmentFrame, Bundle savedInstanceState) {
        super.onSubFragmentCreated(parentView, subfragmentFrame, savedInstanceState);
        ScrollView scrollView = (ScrollView) subfragmentFrame.findViewById(R.id.sub_fragment_scroll_view);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
        inflater.inflate(R.layout.jolo_view_hotel_info_card, scrollView);
        View infoCard = parentView.findViewById(R.id.booking_mask_hotel_card);
        if (infoCard != null) {
            infoCard.setVisibility(View.GONE);
        }

    }

    /**
     * A custom booking attribute changed: while it holds a value, the attributes are checked again
     * so that a corrected input loses its error.
     */
    @Override
    public void forwardValidation(boolean valid) {
        if (valid && customAttributesSection != null) {
            customAttributesSection.validate(false);
        }
    }

    /**
     * The entered bonus card changed, so whether it counts as a new card is checked again.
     */
    @Override
    public void onLoyaltyProgramChanged() {
        bonusCardValid = isBonusCardValid();
    }

    /**
     * The loyalty section asks the user to log in to collect points: the MyHRS login item shows
     * while nobody is logged in.
     */
    @Override
    public void setLoginPromptVisible(boolean visible) {
        if (myHrsMenuItem != null) {
            myHrsMenuItem.setVisible(visible && !loginSession.isLoggedIn());
        }
    }

    @Override
    public void restoreBookingProfile(Bundle savedInstanceState) {
        bookingProfileName = savedInstanceState.getString("bookingProfileName");
        bookingProfileId = savedInstanceState.getInt("bookingProfileId");
        bookingProfileCostCenterId = savedInstanceState.getString("bookingProfileCostCenterId");
    }

    /**
     * A direct payment in standard reservation mode sends no card data.
     */
    public final void removeCreditCardForDirect(HRSHotelReservationRequest request) {
        if ("direct".equals(request.getPaymentMode()) && "standard".equals(request.getReservationMode())) {
            DebugLog.logDebug(logTag, "Removing credit card !");
            request.setCreditCard(null);
        }

    }

    /**
     * Opens the offer details for the room at the given adapter position; nothing shows when the
     * rate manager, room criterion or offer detail is missing.
     */
    public void showOfferDescriptionDialog(String explicitDescriptionText, int adapterPosition) {
        if (rateManager != null) {
            HRSHotelAvailRoomCriterion roomDetail = rateManager.getRoomCriterion(adapterPosition);
            String offerKey = (String) rateManager.getOfferKeys().get(adapterPosition);
            HRSHotelOfferDetail offerDetail = rateManager.findOfferDetailByKey(offerKey);
            if (roomDetail != null && offerDetail != null) {
                OfferDetailsDialog.newInstanceFromDetail(getActivity(), rateManager, roomDetail, offerDetail, explicitDescriptionText, OfferDetailsDialog.ViewMode.RESERVATION_MASK, dealsMode, priceRenderer).show(this.getFragmentManager(), "frgmt_offer_dialog");
            }

        }
    }

    /**
     * Finishes a successful booking: saves a template when one is checked, stores the bonus card,
     * builds the reservation item with the request's customer key and modes, and prepares the
     * confirmation. The largest hotel distance comes from the cached availability response, or -1
     * without one. Embedded, the extras go to the target with flags 0; otherwise the confirmation
     * starts and this activity finishes. A null request or response does nothing.
     */
    public void onReservationCompleted(HRSHotelReservationRequest request, HRSHotelReservationResponse response) {
        if (request != null && response != null) {
            boolean saveProfile = bookingTemplatesModel.isAnyBookingProfileChecked();
            if (saveProfile) {
                buildReservationProfile();
            }

            loyaltyProgramModel.storeBonusCard();
            ReservationItem reservationItem = buildReservationItem(request, response, offerSelection);
            ReservationInformation reservationInfo = reservationItem.getReservationInformation();
            if (reservationInfo != null) {
                HRSCredentials requestCredentials = request.getCredentials();
                if (requestCredentials != null) {
                    reservationInfo.setCustomerKey(requestCredentials.getCustomerKey());
                }

                reservationInfo.setPaymentMode(request.getPaymentMode());
                reservationInfo.setReservationMode(request.getReservationMode());
            }

            int maxLocationDistance = -1;
            BaseHRSHotelAvailResponse availResponse = (HRSHotelAvailResponse) responseCache.getCachedResponse(HRSHotelAvailResponse.class);
            if (availResponse != null) {
                Integer maxDistance = availResponse.getMaxHotelLocationDistance();
                maxLocationDistance = maxDistance != null ? maxDistance : maxLocationDistance;
            }

            ReservationConfirmationLauncher reservationArgsBuilder = new ReservationConfirmationLauncher(getActivity(), response.getReservationProcessKey(), response.getReservationProcessPassword(), "extra_view_mode_booking_confirmation");
            reservationArgsBuilder.setTemplateName(bookingProfileName);
            reservationArgsBuilder.setReservationItem(reservationItem);
            reservationArgsBuilder.setDealsMode(dealsMode);
            reservationArgsBuilder.setBonusCardValid(bonusCardValid);
            reservationArgsBuilder.setMaxHotelLocationDistance(maxLocationDistance);
            reservationArgsBuilder.setNamedGuestCount(countGuestsWithNames(guestSection.collectGuests()));
            reservationArgsBuilder.setSyncReservationEnabled(concurModel.isSyncReservationEnabled());
            // The smart pay states are remembered only when smart pay was offered.
            if (smartPayModel.isSmartPayEnabled()) {
                smartPayState.setBookingToggled(smartPayModel.isSmartPayToggledOn());
                smartPayState.setDigitalInvoiceToggled(smartPayModel.isSmartPayDigitalInvoiceToggledOn());
            }

            ReservationInformationFragment targetCallback = getTargetCallback();
            if (targetCallback != null) {
                reservationArgsBuilder.setEmbedded(true);
                reservationArgsBuilder.setFlags(0);
                targetCallback.setReservationExtras(reservationArgsBuilder.buildExtras());
            } else {
                reservationArgsBuilder.setEmbedded(false);
                launchConfirmation(reservationArgsBuilder);
            }

        }
    }

    @NonNull
    public final ArrayList<CreditCardManager.CreditCardType> getAcceptedCardTypes(@NonNull HRSHotelDetail detailResponse) {
        ArrayList<CreditCardManager.CreditCardType> cardTypes = new ArrayList<>();

        for (HRSCreditCardOrganisationType cardType : detailResponse.getAcceptedCreditCards()) {
            CreditCardManager.CreditCardType acceptedCardType = CreditCardManager.CreditCardType.getByType(cardType.getValue());
            cardTypes.add(acceptedCardType);
        }

        return cardTypes;
    }


    /**
     * The task holds the context weakly, and its toast reports a failed save.
     */
    public final void saveReservationProfile(MyHrsReservationProfile profile) {
        JoloBookingMaskFragment.SaveReservationProfileTask saveProfileTask = new JoloBookingMaskFragment.SaveReservationProfileTask(getContext(), profileSaver);
        saveProfileTask.execute(new MyHrsReservationProfile[]{profile});
    }

    /**
     * Only with a key and smart pay on: the key becomes the id of a new cost center, and the smart
     * pay selected and default payment options are written to the request.
     */
    public final void applyCostCenterToRequest(HRSHotelReservationRequest request, String smartPayCostCenterId) {
        if (smartPayCostCenterId != null && smartPayModel.isSmartPayToggledOn()) {
            CorporatePaymentFiller filler = new CorporatePaymentFiller();
            CorporateCostCenters costCenter = new CorporateCostCenters();
            costCenter.setId(smartPayCostCenterId);
            filler.applyCostCenter(request, costCenter, paymentOptionsRequestor);
            filler.applyPaymentOptions(request, smartPayModel.getSelectedPaymentOption(), smartPayModel.getDefaultPaymentOption());
        }

    }

    /**
     * Clears the current card before loading the profile's card, so a profile without one leaves
     * the card empty.
     */
    public final void applyPaymentProfile(BookingProfile profile) {
        creditCardSection.resetCreditCard();
        creditCardSection.loadProfile(profile);
    }

    /**
     * SmartPay can pay this user's bookings: the company's payment options tell whether it pays at
     * this hotel, so they are loaded.
     */
    @Override
    public void onSmartPayEnabled() {
        requestCiPaymentOptions(null, null, false);
    }

    /**
     * Swaps the billing address fragment to the smart pay or the private one and refreshes the
     * offer-dependent payment hints; standard billing mode also learns the new state.
     */
    @Override
    public void onSmartPayToggled(boolean smartPayToggledOn) {
        if (billingModeSection instanceof StandardBillingMode) {
            ((StandardBillingMode) billingModeSection).setSmartPayToggledOn(smartPayToggledOn);
        }

        if (smartPayToggledOn) {
            showSmartPayBillingAddress();
        } else {
            showPrivateBillingAddress();
        }

        refreshRoomOffers();
    }

    /**
     * Clicks go through ClickListeners.wrap; the saved enabled state is restored, defaulting to
     * enabled.
     */
    public final void initBookButton(View view, Bundle bundle) {
        bookingCTAButton = (Button) view.findViewById(R.id.booking_mask_book_button);
        bookingCTAButton.setOnClickListener(ClickListeners.wrap(this));
        if (bundle != null) {
            bookingCTAButton.setEnabled(bundle.getBoolean("extra_book_button_enabled_state", true));
        }

    }

    /**
     * Only when corporate login is not required are customer key, cost center, CI payment options
     * and custom attributes written, each when its source exists.
     */
    public final void addPaymentDetails(HRSHotelReservationRequest request) {
        if (!corporateSetup.isLoginRequired()) {
            CorporatePaymentFiller filler = new CorporatePaymentFiller();
            if (corporateSetup.getSetupData() != null) {
                filler.applyCustomerKey(request, corporateSetup.getSetupData().getCustomerKey());
            }

            if (costCenterSection != null) {
                filler.applyCostCenter(request, costCenterSection.getSelectedCostCenter(), paymentOptionsRequestor);
            }

            if (ciPaymentOptionsSection != null) {
                filler.applyPaymentOptions(request, ciPaymentOptionsSection.getSelectedPaymentOption(), ciPaymentOptionsSection.getSelectedInvoiceOption());
            }

            if (customAttributesSection != null) {
                filler.applyBookingAttributes(request, customAttributesSection.getValues());
            }

        }
    }

    /**
     * Selects the profile's cost center when the section exists.
     */
    public final void applyCostCenter(BookingProfile profile) {
        if (costCenterSection != null) {
            costCenterSection.selectCostCenter(profile.getCostCenterId());
        }

    }

    @Override
    public void onPrivateBookingChanged(boolean isPrivateBooking) {
        bookingTemplatesModel.setShowUpdateCorporateProfile(!isPrivateBooking);
    }

    /**
     * Side effects come before the item exists: orderer data saved, concurModel notified, booking
     * counter incremented. With a stored card key, the request's card gets number, validity,
     * holder and organisation from the card section's stored-card values.
     */
    public final ReservationItem buildReservationItem(HRSHotelReservationRequest request, HRSHotelReservationResponse response, LoyaltyProgramProvider loyaltyProgramProvider) {
        bookingOrdererSection.saveToBookingData();

        concurModel.notifyConcurSyncState();

        TrackingPreferences.getExistingInstance().incrementBookings();

        HRSCreditCard reservationCreditCard = request.getCreditCard();
        if (reservationCreditCard != null && !TextUtils.isEmpty(reservationCreditCard.getStoredCreditCardKey())) {
            reservationCreditCard.setNumber(creditCardSection.getMyHrsNumber());
            reservationCreditCard.setValid(creditCardSection.getMyHrsValid());
            reservationCreditCard.setCardHolder(creditCardSection.getMyHrsHolder());
            HRSCreditCardOrganisationType cardType = new HRSCreditCardOrganisationType();
            cardType.setValue(creditCardSection.getMyHrsOrganisation());
            reservationCreditCard.setOrganisation(cardType);
        }

        HotelDetailRateManager rateManager = ((JoloBookingMaskActivity) getActivity()).getRateManager();

        // The item is saved with whether the user is logged out, then booking success is tracked
        // with payment, loyalty, smart pay and sync flags; payment choice 1 counts as card
        // payment.
        ReservationItem reservationItem = reservationItemFactory.fillReservationItem(null, request, rateManager, detailResponse, response);

        boolean isLoyaltyProgramAvailable = loyaltyProgramProvider.isEnabled() && !loyaltyProgramProvider.getActivePrograms().isEmpty();
        reservationItem.getReservationInformation().setLoyaltyProgramAvailable(isLoyaltyProgramAvailable);

        boolean isLoggedIn = loginSession.isLoggedIn();
        settingsPreferences.saveReservation(reservationItem, !isLoggedIn);

        boolean isUseCreditCard = paymentOptionsSection.getPaymentChoice() == 1;
        updateTrackingVariables();

        boolean isSmartPayToggled = false;
        boolean isSmartPayInvoiceByEmail = false;
        if (smartPayModel.isSmartPayEnabled()) {
            isSmartPayToggled = smartPayModel.isSmartPayToggledOn();
            isSmartPayInvoiceByEmail = smartPayModel.isSmartPayDigitalInvoiceToggledOn();
        }

        String bonusCardProgram = loyaltyTrackingHelper.getTrackingValue(loyaltyProgramModel.getSelectedPrograms());
        SearchParameter searchParameter = searchParameterProvider.readSearchParameter();

        bookingTracker.trackBookingSucceeded(reservationItem, bookingOrdererSection.getEmail(), isUseCreditCard, buildCriteoMetaData(request, response), bonusCardValid, rateManager, isSmartPayToggled, isSmartPayInvoiceByEmail, hasLoyaltyProgram, bonusCardProgram, dealsMode, concurModel.isConcurSyncAllowed(), concurModel.isSyncReservationEnabled(), searchParameter);
        return reservationItem;
    }

    /**
     * Counts guests with a non-empty full name; three guests, one of them with an empty full name,
     * give 2.
     */
    public final int countGuestsWithNames(List<BookingMaskRoomsController.GuestInfo> guests) {
        int namedGuests = 0;

        for (BookingMaskRoomsController.GuestInfo guest : guests) {
            if (!CollectionUtils.isEmptyText((CharSequence) guest.getFullName())) {
                ++namedGuests;
            }
        }

        return namedGuests;
    }

    /**
     * The profile-loaded flag is lowered while the fields are set and raised once all of them
     * carry the profile's values. Without a billing model nothing changes.
     */
    public final void fillBillingAddress(BookingProfile profile) {
        if (billingAddressModel != null) {
            billingAddressModel.setBookingProfileLoaded(false);
            billingAddressModel.setCompany(profile.getCompany());
            billingAddressModel.setFirstName(profile.getFirstName());
            billingAddressModel.setLastName(profile.getLastName());
            billingAddressModel.setStreet(profile.getStreet());
            billingAddressModel.setPostalCode(profile.getPostalCode());
            billingAddressModel.setCity(profile.getCity());
            billingAddressModel.setCompanyAddition(profile.getCompanyAddition());
            billingAddressModel.setBookingProfileLoaded(true);
        }

    }

    @NonNull
    public final CriteoMetaData buildCriteoMetaData(HRSHotelReservationRequest hotelReservationRequest, HRSHotelReservationResponse hotelReservationResponse) {
        String from = null;
        String to = null;
        int singleRooms = 0;
        int doubleRooms = 0;
        int persons = 0;
        HRSHotelReservationCriterion reservationCriterion = hotelReservationRequest.getReservationCriterion();
        if (reservationCriterion != null) {
            from = reservationCriterion.getFrom();
            to = reservationCriterion.getTo();
            for (HRSHotelReservationRoomCriterion reservationRoomCriterion : reservationCriterion.getReservationRoomCriteria()) {
                HRSHotelAvailRoomCriterion roomCriterion = reservationRoomCriterion.getRoom();
                if (roomCriterion != null && "single".equals(roomCriterion.getRoomType())) {
                    singleRooms++;
                    persons++;
                } else if (roomCriterion != null && "double".equals(roomCriterion.getRoomType())) {
                    doubleRooms++;
                    persons += 2;
                }
            }
        }

        String hotelKey = rateManager.getHotelOffer().getHotelKey();
        Double totalAmount = rateManager.getTotalPrice().getGrossAmount();
        return new CriteoMetaData(getContext(), hotelKey, dealsMode, singleRooms, doubleRooms, persons, from, to, hotelReservationResponse.getReservationProcessKey(), totalAmount);
    }

    /**
     * A failure while reading tracking products is logged and the tracking continues without them;
     * the booking-started event and the booking mask page view share one bundle.
     */
    public final void trackBookingStarted(HotelDetailRateManager rateManager, HRSHotelDetailAvailResponse hotelDetailResponse) {
        Bundle analyticsBundle = new Bundle();
        SearchParameter searchParameter = searchParameterProvider.readSearchParameter();

        try {
            ArrayList<OmnitureProduct> omnitureProducts = rateManager.getOmnitureProducts();
            ArrayList<GTMProduct> gtmProducts = rateManager.getSelectedGtmProducts();
            analyticsBundle.putParcelableArrayList("trackingProducts", omnitureProducts);
            analyticsBundle.putParcelableArrayList("trackingSelectedGtmProducts", gtmProducts);
        } catch (Exception exception) {
            DebugLog.logErrorWithThrowable(logTag, "Failed to retrieve tracking products", exception);
        }

        CriteoMetaData criteoMetaData = buildCriteoMetaDataFor(appContext, rateManager, hotelDetailResponse);
        analyticsBundle.putParcelable("criteo", criteoMetaData);
        updateTrackingVariables();
        productTracker.putHotelExtras(searchParameter, rateManager, analyticsBundle);
        trackingManager.trackEvent(TrackingConstants.Event.BOOKING_STARTED, analyticsBundle);
        trackingManager.trackPageView(TrackingConstants.PageViewEvent.BOOKING_MASK, analyticsBundle);
    }

    /**
     * Deals mode tracks deal products, other bookings the selected products; a failure is logged
     * and the event is still sent.
     */
    public final void trackBookingProgress(HotelDetailRateManager hotelDetailRateManager) {
        Bundle analyticsBundle = new Bundle();
        SearchParameter searchParameter = searchParameterProvider.readSearchParameter();

        try {
            if (dealsMode) {
                analyticsBundle.putParcelableArrayList("trackingGtmDealProducts", hotelDetailRateManager.getGtmDealProducts());
            } else {
                analyticsBundle.putParcelableArrayList("trackingSelectedGtmProducts", hotelDetailRateManager.getSelectedGtmProducts());
            }
        } catch (Exception exception) {
            DebugLog.logErrorWithThrowable(logTag, "Failed to retrieve tracking products", exception);
        }

        productTracker.putHotelExtras(searchParameter, hotelDetailRateManager, analyticsBundle);
        trackingManager.trackEvent(TrackingConstants.Event.BOOKING_PROGRESS, analyticsBundle);
    }

    /**
     * Counts rooms like buildCriteoMetaData but from the detail response's room offers, and flags
     * a deal when any selected room's offer detail is marked as one, stopping at the first. There
     * is no process key yet, so null is passed.
     */
    @NonNull
    public final CriteoMetaData buildCriteoMetaDataFor(Context context, @NonNull HotelDetailRateManager rateManager,
                                                  HRSHotelDetailAvailResponse hotelDetailResponse) {
        String from = null;
        String to = null;
        int singleRooms = 0;
        int doubleRooms = 0;
        int persons = 0;
        if (hotelDetailResponse != null) {
            from = hotelDetailResponse.getFrom();
            to = hotelDetailResponse.getTo();
            HRSHotelDetailAvailHotelOffer offer = hotelDetailResponse.getDetailAvailHotelOffer();
            if (offer != null) {
                for (HRSHotelRoomOfferDetail roomOfferDetail : offer.getRoomOfferDetails()) {
                    HRSHotelAvailRoomCriterion roomCriterion = roomOfferDetail.getRoom();
                    if (roomCriterion != null) {
                        if ("single".equals(roomCriterion.getRoomType())) {
                            singleRooms++;
                            ++persons;
                        } else if ("double".equals(roomCriterion.getRoomType())) {
                            doubleRooms++;
                            persons += 2;
                        }
                    }
                }
            }
        }

        String hotelKey = rateManager.getHotelOffer().getHotelKey();
        List<HRSHotelAvailRoomCriterion> selectedRooms = rateManager.getRoomCriteria();
        boolean isDeal = false;

        for (HRSHotelAvailRoomCriterion selectedRoom : selectedRooms) {
            Integer roomId = selectedRoom.getId();
            if (roomId != null) {
                HRSHotelOfferDetail offerDetail = rateManager.getOfferDetailForRoom(roomId.intValue());
                if (offerDetail != null && CollectionUtils.getOrDefault(offerDetail.getHrsDeal(), false)) {
                    isDeal = true;
                    break;
                }
            }
        }

        Double totalAmount = rateManager.getTotalPrice().getGrossAmount();
        return new CriteoMetaData(context, hotelKey, isDeal, singleRooms, doubleRooms, persons, from, to, null, totalAmount);
    }

    /**
     * Launches the confirmation with request code 123, then clears the ticket so a later onStart
     * does not handle the same result again, clears the booking session and finishes.
     */
    public final void launchConfirmation(ReservationConfirmationLauncher reservationArgsBuilder) {
        reservationArgsBuilder.launch(getActivity(), true, 123);
        dismissProgressDialog();
        reservationRequestTicket = 0L;
        bookingSession.clear();
        finishWithSuccess();
    }

    /**
     * Codes -5002 and 4703 show the offer-invalid dialog and 4104 the card error dialog, each with
     * this fragment as listener so onDismissed reacts to their tags; 4108 only clears the card,
     * and other codes show a general error with no listener. Booking progress is reset in every
     * case, even without an exception or code.
     */
    public void handleBookingException(HRSException exception) {
        if (exception != null) {
            Integer errorCode = exception.getCode();
            if (errorCode != null) {
                switch (errorCode) {
                    case -5002:
                        exceptionVisualizer.showException(getActivity(), HRSExceptionVisualizer.RequestArea.BOOKING, exception, this, "frgmt_offer_invalid");
                        break;
                    case 4104:
                        exceptionVisualizer.showException(getActivity(), HRSExceptionVisualizer.RequestArea.BOOKING, exception, this, "frgmt_credit_card_error");
                        break;
                    case 4108:
                        creditCardSection.resetCreditCard();
                        break;
                    case 4703:
                        exceptionVisualizer.showException(getActivity(), HRSExceptionVisualizer.RequestArea.BOOKING, exception, this, "frgmt_offer_invalid");
                        break;
                    default:
                        exceptionVisualizer.showException(getActivity(), HRSExceptionVisualizer.RequestArea.BOOKING, exception, null, "frgmt_other_error");
                        break;
                }
            }
        }

        resetBookingProgress();
    }

    @Override
    public void onDismissed(SimpleDialogFragment dialog) {
        String tag = dialog.getTag();
        if (tag != null) {
            switch (tag) {
                case "frgmt_offer_invalid":
                    finishWithSuccess();
                    break;
                case "frgmt_credit_card_error":
                    creditCardSection.resetCreditCard();
                    reservationRequestTicket = 0L;
                    break;
                case "invalid_booking_attribute_dialog_tag":
                    getActivity().finish();
                    break;
                default:
                    reservationRequestTicket = 0L;
                    break;
            }
        }

    }

    /**
     * Builds the payment-options request from hotel, stay, payment choice, offers, currency and
     * the preselected options, and does nothing before initializeFromBundle has set the detail
     * response and rate manager. Cost center and payment selection are added only when both
     * corporate sections exist. On retry the credentials are attached, their customer key replaced
     * and the booking marked not private.
     */
    public final void requestCiPaymentOptions(CorporatePaymentOption emerald, CorporatePaymentOption scInvoice, boolean isRetry) {
        if (detailResponse != null && rateManager != null) {
            QueryBuilderHolder builder = new QueryBuilderHolder();
            HRSHotelDetailAvailHotelOffer offer = detailResponse.getDetailAvailHotelOffer();
            if (offer != null) {
                builder.setHotelKey(offer.getHotelKey());
            }

            builder.setFrom(detailResponse.getFrom());
            builder.setTo(detailResponse.getTo());
            boolean creditCard = paymentOptionsSection.getPaymentChoice() == 1;
            builder.setCreditCardPayment(creditCard);
            builder.setOfferDetails(rateManager.getOfferDetails());
            builder.setCurrency(paymentSettings.getCurrency());
            builder.setLoginRequired(corporateSetup.isLoginRequired());
            builder.setPaymentOption(emerald);
            builder.setInvoiceOption(scInvoice);
            if (ciPaymentOptionsSection != null && costCenterSection != null) {
                CorporateCostCenters costCenter = costCenterSection.getSelectedCostCenter();
                if (costCenter != null) {
                    builder.setCostCenterId(costCenter.getId());
                }

                builder.setPaymentSelection(ciPaymentOptionsSection.getPaymentSelection());
            }

            HRSCIPaymentOptionsRequest paymentOptionsRequest = builder.build();

            if (isRetry) {
                paymentOptionsRequestor.attachCredentials(paymentOptionsRequest, false);
                HRSCredentials credentials = paymentOptionsRequest.getCredentials();
                if (credentials != null) {
                    credentials.setCustomerKey("YOUR_CUSTOMER_KEY");
                }

                paymentOptionsRequest.setPrivateBooking(false);
            }

            sendPaymentOptionsRequest(paymentOptionsRequest);
        }
    }

    /**
     * Stores the ticket for handleCiPaymentOptionsResult and shows loading in both places; without
     * a worker nothing is sent.
     */
    public final void sendPaymentOptionsRequest(HRSCIPaymentOptionsRequest request) {
        WebserviceWorkerFragment worker = getWorkerFragment();
        if (worker != null) {
            paymentOptionsTicket = worker.startRequest(request, new CiPaymentOptionsResponseParser());
            if (ciPaymentOptionsSection != null) {
                ciPaymentOptionsSection.showLoading();
            }

            if (billingModeSection instanceof CorporateBillingMode) {
                ((CorporateBillingMode) billingModeSection).showPaymentOptionsLoading();
            }

        }
    }

    /**
     * Passes the options to the CI section when present, and always to smart pay and billing mode,
     * which must already be set.
     */
    public void applyCorporatePaymentOptions(CorporatePaymentOptions paymentOptions) {
        if (ciPaymentOptionsSection != null) {
            ciPaymentOptionsSection.setPaymentOptions(paymentOptions);
        }

        smartPayModel.setPaymentOptions(paymentOptions);
        billingModeSection.setPaymentOptions(paymentOptions);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int loaderId = loader.getId();
        if (loaderId == 1) {
            if (bookingTemplatesModel != null && data != null) {
                bookingTemplatesModel.setMyHrsProfileCount(data.getCount());
            }

            if (data != null && data.getCount() != 0) {
                bookingOrdererSection.onCursorChanged(data);
            } else {
                MyHrsProfile myHrsProfile = loginSession.isLoggedIn() ? loginSession.getProfile() : null;
                bookingOrdererSection.applyProfileOrReservation(myHrsProfile);
            }
        } else if (loaderId == 2) {
            if (customAttributesSection != null) {
                customAttributesSection.applyValues(data);
            }

            getLoaderManager().destroyLoader(2);
        }

    }

    @Override
    public void notifyCardSelected(String cardNumber, String cardType, String cardExpiry, String cardKey, String cardHolder) {
        cardPermission = new JoloBookingMaskFragment.PendingCardPermission();
        cardPermission.cardKey = cardKey;
        cardPermission.cardNumber = cardNumber;
        cardPermission.cardHolder = cardHolder;
        cardPermission.cardExpiry = cardExpiry;
        cardPermission.cardType = cardType;
        if (getActivity() != null) {
            handler.post(new JoloBookingMaskFragment.ShowCardPermissionRunnable(this));
        }

    }

    /**
     * Applies a loaded profile to all sections; a null profile does nothing. Switching from one
     * profile to another hides the update prompt, and an unparsable profile id keeps the previous
     * numeric id. Custom attribute values load through loader 2 with the profile id.
     */
    public final void applyProfileSelection(BookingProfile profile) {
        if (profile != null) {
            if (!CollectionUtils.isEmptyText((CharSequence) bookingProfileName)) {
                bookingTemplatesModel.hideUpdateProfile();
            }

            bookingProfileName = profile.getProfileName();
            bookingProfileCostCenterId = profile.getCostCenterId();
            try {
                bookingProfileId = Integer.parseInt(profile.getProfileId());
            } catch (NumberFormatException ignored) {
            }

            applyGuestProfile(profile);
            bookingOrdererSection.fillFromReservation(profile);
            applyPaymentProfile(profile);
            fillBillingAddress(profile);
            applyProfileContact(profile);
            applyCostCenter(profile);
            if (customAttributesSection != null) {
                Bundle customAttributesBundle = new Bundle();
                customAttributesBundle.putString("reservationProfileId", profile.getProfileId());
                getLoaderManager().initLoader(2, customAttributesBundle, this);
            }

        }
    }

    @Override
    public void onMessage(String message) {
        if (!CollectionUtils.isEmptyText((CharSequence) message)) {
            switch (message) {
                case "bookingProfileFieldChanged":
                    bookingTemplatesModel.showUpdateProfile();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onConcurError(@Nullable Bundle extras) {
        int paymentChoice = paymentOptionsSection.getPaymentChoice();
        boolean isUseCreditCard = paymentChoice == 1;
        String bonusCardPrograms = loyaltyTrackingHelper.getTrackingValue(loyaltyProgramModel.getSelectedPrograms());
        SearchParameter searchParameter = searchParameterProvider.readSearchParameter();
        hasLoyaltyProgram = loyaltyTrackingHelper.hasBonusCardEntered(loyaltyProgramModel.getSelectedPrograms());
        bonusCardValid = isBonusCardValid();
        updateTrackingVariables();
        boolean isSmartPayToggled = false;
        boolean isSmartPayInvoiceByEmail = false;

        if (smartPayModel.isSmartPayEnabled()) {
            isSmartPayToggled = smartPayModel.isSmartPayToggledOn();
            isSmartPayInvoiceByEmail = smartPayModel.isSmartPayDigitalInvoiceToggledOn();
        }

        boolean isLoyaltyProgramEnabled = offerSelection.isEnabled() && !offerSelection.getActivePrograms().isEmpty();
        bookingTracker.trackConcurError(extras, isUseCreditCard, rateManager, isSmartPayToggled, isSmartPayInvoiceByEmail, hasLoyaltyProgram, bonusCardPrograms, dealsMode, bonusCardValid, isLoyaltyProgramEnabled, loyaltyProgramModel.getBonusCard(), creditCardSection.getMyHrsOrganisation(), searchParameter);
    }

    /**
     * Reuses a dialog found by tag, rebinds its target to this instance so button clicks arrive
     * here, and shows it only when not already added.
     */
    public final void showCardPermissionDialog(Activity context, FragmentManager fragmentManager) {
        CreditCardPermissionDialogFragment dialog = (CreditCardPermissionDialogFragment) fragmentManager.findFragmentByTag("credit.card.permission.dialog.fragment.tag");
        if (dialog == null) {
            dialog = (CreditCardPermissionDialogFragment) ((CreditCardPermissionDialogFragment.Builder) (new CreditCardPermissionDialogFragment.Builder())
                    .setTitle(context.getApplicationContext().getString(R.string.Settings_Security_Change_Title))
                    .setMessage((CharSequence) context.getApplicationContext().getString(R.string.Reservation_CreditCard_Password))
                    .setPositiveButtonText(context.getResources().getString(R.string.Dialog_okButton))
                    .setNegativeButtonText(context.getResources().getString(R.string.Menu_Cancel))).build();
        }

        dialog.setTargetFragment(this, 0);
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "credit.card.permission.dialog.fragment.tag");
        }

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * CI payment mode listener: resets guest reservation types, forwards the chosen mode to
     * corporate billing and tells the CI section the mode changed.
     */
    class SmartPayRequestListener implements PaymentOptionsController.SelectionListener {
        public SmartPayRequestListener() {
        }

        @Override
        public void onModeSelected(int mode) {
            if (guestSection != null) {
                guestSection.resetReservationTypes();
            }

            if (billingModeSection instanceof CorporateBillingMode) {
                ((CorporateBillingMode) billingModeSection).setPaymentChoice(mode);
            }

            if (ciPaymentOptionsSection != null) {
                ciPaymentOptionsSection.onPaymentModeChanged();
            }

        }
    }

    /**
     * Standard mode listener: resets guest reservation types, forwards the mode to standard
     * billing and refreshes the card or title hints.
     */
    class StandardRequestListener implements PaymentOptionsController.SelectionListener {
        public StandardRequestListener() {
        }

        @Override
        public void onModeSelected(int mode) {
            if (guestSection != null) {
                guestSection.resetReservationTypes();
            }

            if (billingModeSection instanceof StandardBillingMode) {
                ((StandardBillingMode) billingModeSection).setPaymentChoice(mode);
            }

            refreshRoomOffers();
        }
    }
}
