/*
 * Screen for editing one loyalty bonus card of the account, chosen by the program type that
 * newInstance stores in the arguments. onViewCreated finds the matching card in the current
 * profile and binds it to the presentation model. When the model hands a card back through
 * showBonusCard, the card is merged into the result of profile.copy() and passed to saveProfile.
 * saveProfile runs hrsAccount through the subscription built in onAttach. handleSaveResult then
 * hides loading, tracks the outcome, and navigates back, asks for the password, or shows a failure
 * toast. The pending profile is kept in the model between these steps, so error() can resubmit it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.myhrs.account.loyaltyprograms.LoyaltyProgramsActivity;
import com.garnolor.android.myhrs.account.loyaltyprograms.details.LoyaltyProgramDetailsPresentationModel;

import java.util.Iterator;
import java.util.List;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

public class LoyaltyProgramDetailsFragment extends PresentationModelFragment<LoyaltyProgramDetailsPresentationModel> implements BonusCardListener, Enableable, SimpleDialogFragment.ButtonClickListener, Logger3 {

    public UseCaseExecutor.Builder subscriptionBuilder;
    public ProfilePasswordCheckUseCase hrsAccount;
    public MyHrsAccountManager profileManager;
    public ReloginBroadcastReceiver reloginReceiver;
    /**
     * Built in onAttach, and saveProfile executes through it, so it must exist before any save
     * starts.
     */
    public UseCaseExecutor subscription;

    /**
     * Bundle shared by the valid and invalid bonus-card events. The last flag comes from the
     * model's hasInitialBonusCard, which reflects whether onViewCreated found a card of this type.
     */
    public final Bundle buildTrackingBundle(String bonusCardNumber, int reservationsCount)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("reservationsCount", reservationsCount);
        bundle.putString("bonusCardNumberUsed", bonusCardNumber);
        bundle.putBoolean("anotherBonusCardOfSameTypeIsInHrsAccount", presentationModel.hasInitialBonusCard());
        return bundle;
    }

    /**
     * Result callback registered for hrsAccount in onAttach. Loading is hidden first in both
     * branches. On success the pending profile is cleared only after tracking, the toast and
     * navigateBack have run.
     */
    public final void handleSaveResult(ResultBase<Boolean, HRSException> result)
    {
        presentationModel.setLoadingVisible(false);
        result.handle(saved -> {
            trackValidBonusCard(presentationModel.getBonusCardType());
            Toast.makeText(getContext(), R.string.MyHRS_Account_Edit_Save_Success, Toast.LENGTH_SHORT).show();
            navigateBack();
            presentationModel.setProfileToSave(null);
        }, error -> {
            // -7000 requires the user to log in again
            if (error.getCode() != null && error.getCode().intValue() == -7000) {
                // The pending profile is left in place on this branch, so a later error() call can
                // submit it again. Every other error clears it and shows the failure toast.
                MyHrsPasswordDialogFragment.showIfAbsent(MyHrsPasswordDialogFragment.TAG, getFragmentManager(), getActivity());
            } else {
                presentationModel.setProfileToSave(null);
                Toast.makeText(getContext(), R.string.MyHRS_Account_Edit_Save_Failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The program type is stored under programTypeKey and read back in onCreate and onViewCreated,
     * so a fragment built without that argument has no type to work with.
     */
    public static LoyaltyProgramDetailsFragment newInstance(String programType)
    {
        LoyaltyProgramDetailsFragment fragment = new LoyaltyProgramDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("programTypeKey", programType);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final void setupSharedElementTransition()
    {
        setSharedElementEnterTransition(TransitionInflater.from(getContext())
                .inflateTransition(R.transition.bonus_card_details_transition));
    }

    /**
     * The tag lookup means repeated calls never stack a second confirmation dialog. This fragment
     * becomes the dialog's target and implements its ButtonClickListener.
     */
    public final void showEditConfirmationDialog()
    {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.findFragmentByTag("edit.dialog.confirmation.tag") == null) {
            SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.MyHRS_Account_Edit_Dialog_Title))
                    .setMessage((CharSequence) getString(R.string.MyHRS_Account_Edit_Dialog_Text))
                    .setPositiveButtonText(getString(R.string.edit_profile_cancel_edit_button_close))
                    .setNegativeButtonText(getString(R.string.edit_profile_cancel_edit_button_cancel))
                    .enableWrapContent()).build();
            dialog.setTargetFragment(this, 0);
            dialog.show(fragmentManager, "edit.dialog.confirmation.tag");
        }
    }

    @Override
    public LoyaltyProgramDetailsPresentationModel createPresentationModel()
    {
        return new LoyaltyProgramDetailsPresentationModel();
    }

    @Override
    public void debug(String message)
    {
        // Finishes the host activity with result code 7 and ignores the message.
        getActivity().setResult(7);
        getActivity().finish();
    }

    @Override
    public void error(String message)
    {
        // Resubmits the profile that saveProfile stored. When none is pending, nothing happens.
        if (presentationModel.getProfileToSave() != null) {
            saveProfile(presentationModel.getProfileToSave());
        }
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_loyalty_program_details;
    }

    /**
     * Maps the three known program types to their titles, and any other type yields null. A null
     * programType throws NullPointerException, because Java's string switch calls hashCode on it.
     */
    public final String getProgramTitle(String programType)
    {
        switch (programType) {
            case "BAHN_BONUS":
                return getString(R.string.LoyaltyProgram_BahnBonus);
            case "MILES_AND_MORE":
                return getString(R.string.LoyaltyProgram_MilesAndMore);
            case "EUROWINGS":
                return getString(R.string.LoyaltyProgram_BoomerangEurowings);
            default:
                return null;
        }
    }

    @Override
    public void hideBonusCard()
    {
        // Hides the soft keyboard for whichever view holds focus. With no focused view there is no
        // window token, so nothing is hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        if (inputMethodManager != null && getActivity() != null && getActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean isEnabled()
    {
        // A changed card returns false at once. Otherwise the confirmation dialog is shown and
        // true is returned.
        if (presentationModel.hasBonusCardChanged()) {
            return false;
        }
        showEditConfirmationDialog();
        return true;
    }

    public final void navigateBack()
    {
        // Only a LoyaltyProgramsActivity host is asked to go back, and any other host is left as
        // it is.
        if (getActivity() instanceof LoyaltyProgramsActivity) {
            ((LoyaltyProgramsActivity) getActivity()).goBack();
        }
    }

    @Override
    public void onAttach(Context context)
    {
        // Dependencies are injected before the builder is used, because the registration below
        // reads subscriptionBuilder and hrsAccount.
        injectDependencies();
        super.onAttach(context);
        UseCaseExecutor.Builder builder = subscriptionBuilder;
        // Binds handleSaveResult as the result handler for hrsAccount. Every execute call in
        // saveProfile then reports back through it.
        builder.register(hrsAccount, (UseCaseCallback<ResultBase<Boolean, HRSException>>) this::handleSaveResult);
        subscription = builder.build(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created once per fragment. It listens only between onResume, which registers it, and
        // onPause, which unregisters it.
        reloginReceiver = new ReloginBroadcastReceiver(getActivity());
        setupSharedElementTransition();
        trackPageView(getArguments().getString("programTypeKey"));
    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment dialog)
    {
        dialog.dismiss();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        reloginReceiver.unregister();
    }

    @Override
    public void onPositiveButtonClick(SimpleDialogFragment dialog)
    {
        dialog.dismiss();
        navigateBack();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        reloginReceiver.register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        MyHrsProfile profile = profileManager.getProfile();
        String programType = getArguments().getString("programTypeKey");
        // The transition name embeds the program type, so each card type gets its own name for the
        // shared-element transition inflated in onCreate.
        ViewCompat.setTransitionName(view.findViewById(R.id.shared_element), String.format(getString(R.string.transition_bonus_card), programType));
        if (getActivity() instanceof LoyaltyProgramsActivity) {
            ((LoyaltyProgramsActivity) getActivity()).setActionBarTitle(getProgramTitle(programType));
        }
        presentationModel.setBonusCardType(programType);
        if (profile != null) {
            // Only the first card whose type equals programType is loaded, and later cards of the
            // same type are ignored. With a null profile the model gets the type but no initial
            // card.
            Iterator<BonusCard> iterator = profile.getBonusCards().iterator();
            while (iterator.hasNext()) {
                BonusCard card = iterator.next();
                if (card.getType().equals(programType)) {
                    presentationModel.loadInitialBonusCard(card);
                    break;
                }
            }
        }
        // The registry is filled first by the view and then by the model. refreshAll then pushes
        // the model's current values, including the initial card, into the bound views.
        ViewBindings.BindingRegistry registry = new ViewBindings.BindingRegistry();
        bindView(view, registry);
        presentationModel.registerBindings(registry);
        registry.refreshAll();
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState)
    {
        super.restorePresentationModel(savedInstanceState);
        presentationModel.setListener(this);
    }

    @Override
    public void showBonusCard(BonusCard bonusCard)
    {
        // A null card means there is nothing to save, so the method only navigates back. A null
        // profile means nothing happens at all.
        if (bonusCard != null) {
            MyHrsProfile profile = profileManager.getProfile();
            if (profile != null) {
                MyHrsProfile profileCopy = profile.copy();
                List<BonusCard> bonusCards = profileCopy.getBonusCards();
                boolean found = false;
                // Example: with cards BAHN_BONUS and MILES_AND_MORE, an incoming MILES_AND_MORE
                // overwrites the second card's number, holder and status and the list keeps two
                // entries. An incoming EUROWINGS card matches nothing and is appended, giving
                // three entries.
                for (BonusCard card : bonusCards) {
                    if (card.getType().equals(bonusCard.getType())) {
                        card.setNumber(bonusCard.getNumber());
                        card.setHolderName(bonusCard.getHolderName());
                        card.setStatus(bonusCard.getStatus());
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    bonusCards.add(bonusCard);
                }
                profileCopy.setBonusCards(bonusCards);
                saveProfile(profileCopy);
            }
        } else {
            navigateBack();
        }
    }

    @Override
    public void showError()
    {
        // Tracks the save attempt as an invalid bonus card, using the model's current card type.
        trackInvalidBonusCard(presentationModel.getBonusCardType());
    }

    public final void saveProfile(MyHrsProfile profile)
    {
        // The loading state and the pending profile are set before the use case runs.
        // handleSaveResult can then clear both, and error() can resubmit the profile.
        presentationModel.setLoadingVisible(true);
        presentationModel.setProfileToSave(profile);
        subscription.execute(hrsAccount, profile);
    }

    public final void trackInvalidBonusCard(String bonusCardNumber)
    {
        // Uses the booking count from the existing tracking preferences instance as
        // reservationsCount in the event bundle.
        int reservationsCount = TrackingPreferences.getExistingInstance().getNumberOfBookings();
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.ACCOUNT_SAVE_WITH_INVALID_BONUS_CARD, buildTrackingBundle(bonusCardNumber, reservationsCount));
    }

    public final void trackPageView(String programType)
    {
        // Only BAHN_BONUS and MILES_AND_MORE send a screen view and a page view. EUROWINGS and any
        // other type send nothing.
        switch (programType) {
            case "BAHN_BONUS":
                TrackingManager.getInstance().trackScreenView("MyTravel Edit Loyalty Programs: Bahn_bonus", getActivity());
                TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.LOYALTY_PROGRAM_EDIT_PAGE_BAHN_BONUS);
                break;
            case "MILES_AND_MORE":
                TrackingManager.getInstance().trackScreenView("MyTravel Edit Loyalty Programs: Miles_and_More", getActivity());
                TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.LOYALTY_PROGRAM_EDIT_PAGE_MILES_AND_MORE);
                break;
            default:
                break;
        }
    }

    public final void trackValidBonusCard(String bonusCardNumber)
    {
        // Counterpart of trackInvalidBonusCard, called from the success branch of handleSaveResult
        // with the same bundle layout.
        Bundle bundle = buildTrackingBundle(bonusCardNumber, TrackingPreferences.getExistingInstance().getNumberOfBookings());
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.ACCOUNT_SAVE_WITH_VALID_BONUS_CARD, bundle);
    }
}
