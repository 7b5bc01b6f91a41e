/*
 * Backs the loyalty-program section of a booking form: it holds the active programs, the user's
 * saved bonus cards and the selected program, and exposes them to annotated bindings that read
 * getters and call setters by property name. Each setter that changes shown state calls
 * notifyChanged with the property names whose bound getters must be re-read. Choosing a program by
 * spinner, by code or by saved-card priority sets selectedLoyaltyProgramIndex. The spinner path
 * also points activeBonusCard at the saved card for that program, so the name and number fields
 * edit it in place. Earned points and program names are formatted into a message with bold spans,
 * and the LoyaltyProgramModel methods hand the edited card to the booking form.
 */
package com.garnolor.android.reservationmask.loyaltyprograms.presentationmodels;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.garnolor.android.R;
import com.garnolor.android.common.loyaltyprogram.HRSLoyaltyProgramPromotion;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.loyaltyprogram.ChainBonusCard;
import com.garnolor.android.common.model.loyaltyprogram.HRSLoyaltyProgram;
import com.garnolor.android.common.presentationmodel.PresentationModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingAnnotations;
import unnamed.BonusCardUtils;
import unnamed.CommonUtils;
import unnamed.LoyaltyProgramModel;
import unnamed.Pair3;
import unnamed.TextChecker;

public class BookingMaskHRSLoyaltyProgramPresentationModel extends PresentationModel<BookingMaskHRSLoyaltyProgramPresentationModel.PresentationModelView> implements LoyaltyProgramModel {

    /**
     * Picks the header variant and the points message wording; set to true only by onLoggedIn.
     */
    public boolean isUserLoggedIn;
    /**
     * Cards known for this booking, at most one looked up per program code; updateActiveBonusCard
     * appends a blank card for a program that has none, so edits survive switching programs.
     */
    public List<BonusCard> savedBonusCards;
    public List<HRSLoyaltyProgram> activeLoyaltyPrograms;
    // Position in the options list; 0 is the "no program" entry, so programs start at 1
    public int selectedLoyaltyProgramIndex;
    /**
     * Starts blank and is replaced, never copied, when a program is chosen, so the name and number
     * setters write straight into the matching entry of savedBonusCards.
     */
    public BonusCard activeBonusCard = new BonusCard();
    /**
     * Formatted amount from updateEarnedPoints; empty or null switches both points messages to
     * their no-points form.
     */
    public String earnedPointsValue;

    public String cardNumberError;
    public String firstNameError;
    public String lastNameError;
    public HRSLoyaltyProgramPromotion loyaltyProgramPromotion;


    @BindingAnnotations.BooleanBinding(property = "loyaltyPromotionContentVisibility", id = R.id.loyalty_program_loyalty_promotion_content)
    public boolean isLoyaltyPromotionContentVisible() {
        // Both visibility checks need an active promotion with non-empty text, while the text
        // getters below return the text whenever the promotion is active.
        return loyaltyProgramPromotion != null && loyaltyProgramPromotion.isActive() && !CommonUtils.isEmptyText(loyaltyProgramPromotion.getPromotionContent());
    }

    @BindingAnnotations.BooleanBinding(property = "loyaltyPromotionTitleVisibility", id = R.id.loyalty_program_loyalty_promotion_title)
    public boolean isLoyaltyPromotionTitleVisible() {
        return loyaltyProgramPromotion != null && loyaltyProgramPromotion.isActive() && !CommonUtils.isEmptyText(loyaltyProgramPromotion.getPromotionTitle());
    }

    @BindingAnnotations.PropertyBinding(property = "loyaltyPromotionTitle", id = R.id.loyalty_program_loyalty_promotion_title)
    public String getLoyaltyPromotionTitle() {
        return loyaltyProgramPromotion != null && loyaltyProgramPromotion.isActive() ? loyaltyProgramPromotion.getPromotionTitle() : null;
    }

    @BindingAnnotations.PropertyBinding(property = "loyaltyPromotionContent", id = R.id.loyalty_program_loyalty_promotion_content)
    public String getLoyaltyPromotionContent() {
        return loyaltyProgramPromotion != null && loyaltyProgramPromotion.isActive() ? loyaltyProgramPromotion.getPromotionContent() : null;
    }

    public void setLoyaltyProgramPromotion(HRSLoyaltyProgramPromotion loyaltyProgramPromotion) {
        this.loyaltyProgramPromotion = loyaltyProgramPromotion;

        // All four promotion bindings derive from the one field, so each must be re-read after it
        // changes.
        notifyChanged("loyaltyPromotionContentVisibility");
        notifyChanged("loyaltyPromotionTitleVisibility");
        notifyChanged("loyaltyPromotionContent");
        notifyChanged("loyaltyPromotionTitle");
    }

    public final void setCardNumberError(String error) {
        cardNumberError = error;
        notifyChanged("cardNumberError");
    }

    public final void setFirstNameError(String error) {
        firstNameError = error;
        notifyChanged("firstNameError");
    }

    public final void setLastNameError(String error) {
        lastNameError = error;
        notifyChanged("lastNameError");
    }

    public void setActiveLoyaltyPrograms(List<HRSLoyaltyProgram> activeLoyaltyPrograms) {
        this.activeLoyaltyPrograms = activeLoyaltyPrograms;

        notifyChanged("loyaltyProgramLogoCount");
        notifyChanged("loyaltyProgramsEarnedPointsMessage");

        // With exactly one program it is preselected at option position 1, just after the "no
        // program" entry; with zero or several programs the current index is kept.
        if (this.activeLoyaltyPrograms != null && this.activeLoyaltyPrograms.size() == 1) {
            setSelectedLoyaltyProgramIndex(1);
        }
    }

    public final CharSequence getLoggedInPointsMessage() {

        // No points yields an empty message when logged in, unlike the not-logged-in case, which
        // shows a fixed text.
        if (CommonUtils.isEmptyText(earnedPointsValue)) { return ""; }

        String text = resourceStrings.format(R.string.LoyaltyProgram_Logged_In_Message, new Object[]{earnedPointsValue, getProgramNamesText()});
        return buildHighlightedMessage(text);
    }

    public final void selectLoyaltyProgramByCode(String selectedCode) {
        if (CommonUtils.isEmptyCollection(activeLoyaltyPrograms)) { return; }

        boolean found = false;

        // The placeholder code "unknown" never matches a real program, so it goes straight to the
        // priority fallback.
        if (!"unknown".equals(selectedCode)) {
            // The loop does not stop at a match, so if two programs shared the code the later
            // one's position would win; i + 1 skips the leading "no program" option.
            for (int i = 0; i < activeLoyaltyPrograms.size(); i++) {
                HRSLoyaltyProgram program = activeLoyaltyPrograms.get(i);

                if (program.getProgramCode().equals(selectedCode)) {
                    setSelectedLoyaltyProgramIndex(i + 1);
                    found = true;
                }
            }
        }

        if (!found) {
            selectProgramByPriority(savedBonusCards);
        }
    }

    @BindingAnnotations.OnClick(id = R.id.loyalty_program_info_button, singleClickOnly = true)
    public void onInfoButtonClicked() {
        if (view != null) {
            view.showInfo();
        }
    }

    @BindingAnnotations.ErrorBinding(property = "firstNameError", id = 2131297162)
    public String getFirstNameError() {
        return firstNameError;
    }

    @BindingAnnotations.ErrorBinding(property = "cardNumberError", id = 2131297157)
    public String getCardNumberError() {
        return cardNumberError;
    }

    @BindingAnnotations.ErrorBinding(property = "lastNameError", id = 2131297167)
    public String getLastNameError() {
        return lastNameError;
    }

    @BindingAnnotations.PropertyBinding(property = "firstName", id = R.id.loyalty_program_first_name_edit_text)
    public String getFirstName() {
        return activeBonusCard.getFirstName();
    }

    @BindingAnnotations.PropertyBinding(property = "firstName", id = R.id.loyalty_program_first_name_edit_text)
    public void setFirstName(String firstName) {
        activeBonusCard.setFirstName(firstName);
    }

    @BindingAnnotations.PropertyBinding(property = "lastName", id = R.id.loyalty_program_last_name_edit_text)
    public String getLastName() {
        return activeBonusCard.getLastName();
    }

    @BindingAnnotations.PropertyBinding(property = "lastName", id = R.id.loyalty_program_last_name_edit_text)
    public void setLastName(String lastName) {
        activeBonusCard.setLastName(lastName);
    }

    @BindingAnnotations.PropertyBinding(property = "cardNumber", id = R.id.loyalty_program_card_edit_text)
    public String getCardNumber() {
        return activeBonusCard.getCardNumber();
    }

    @BindingAnnotations.PropertyBinding(property = "cardNumber", id = R.id.loyalty_program_card_edit_text)
    public void setCardNumber(String cardNumber) {
        activeBonusCard.setCardNumber(cardNumber);
        refreshBonusCardView();
    }

    @BindingAnnotations.BooleanBinding(property = "loyaltyCardVisibility", id = 2131297155)
    public boolean isLoyaltyCardLayoutVisible() {
        return hasSelectedLoyaltyProgram();
    }

    /**
     * Both header halves bind the same property, so one notifyChanged("loggedInVisibility")
     * refreshes them together, always showing exactly one.
     */
    @BindingAnnotations.BooleanBinding(property = "loggedInVisibility", id = R.id.loyalty_program_header_logged_in_part)
    public boolean isLoggedInLayoutVisible() {
        return isUserLoggedIn;
    }

    @BindingAnnotations.BooleanBinding(property = "loggedInVisibility", id = R.id.loyalty_program_header_not_logged_in_part)
    public boolean isNotLoggedInLayoutVisible() {
        return !isUserLoggedIn;
    }

    @BindingAnnotations.CountBinding(property = "loyaltyProgramLogoCount", id = 2131297176)
    public int getLoyaltyLogoCount() {
        if (CommonUtils.isEmptyCollection(activeLoyaltyPrograms)) { return 0; }
        return activeLoyaltyPrograms.size();
    }

    @BindingAnnotations.IndexedBinding(property = "loyaltyProgramLogo", id = R.id.loyalty_program_logo_view)
    public int getLoyaltyLogo(int index) {
        // index comes from the logo binding and stays below getLoyaltyLogoCount, which is 0 when
        // the list is empty or null.
        return activeLoyaltyPrograms.get(index).getLogoResId();
    }

    @BindingAnnotations.SelectionBinding(property = "loyaltyProgramItem", id = R.id.loyalty_program_spinner)
    public Integer getSelectedLoyaltyProgramPosition() {
        return selectedLoyaltyProgramIndex;
    }

    @BindingAnnotations.SelectionBinding(property = "loyaltyProgramItem", id = R.id.loyalty_program_spinner)
    public void setSelectedLoyaltyProgram(Pair3<Integer, HRSLoyaltyProgram> selectionEvent) {
        // first is the spinner position in the list from getLoyaltyProgramOptions, so 0 and the
        // last entry are the placeholders and select no program.
        selectedLoyaltyProgramIndex = selectionEvent.first;

        // The card is swapped before notifying visibility, so the card layout, when it appears,
        // already shows the chosen program's values.
        updateActiveBonusCard();

        notifyChanged("loyaltyCardVisibility");
        refreshBonusCardView();
    }

    /**
     * For n programs the list has n + 2 entries: position 0 "no program", positions 1..n the
     * programs, position n + 1 "choose bonus program"; both placeholders carry the code "unknown".
     */
    public List<HRSLoyaltyProgram> getLoyaltyProgramOptions() {
        List<HRSLoyaltyProgram> options = new ArrayList<HRSLoyaltyProgram>();
        options.add(createUnknownProgram(resourceStrings.getString(R.string.LoyaltyProgram_NoLoyaltyProgram)));
        options.addAll(activeLoyaltyPrograms);
        options.add(createUnknownProgram(resourceStrings.getString(R.string.LoyaltyProgram_ChooseBonusProgram)));
        return options;
    }

    public final HRSLoyaltyProgram createUnknownProgram(String programName) {
        HRSLoyaltyProgram.Builder builder = new HRSLoyaltyProgram.Builder();
        builder.setProgramCode("unknown");
        builder.setName(programName);
        return builder.build();
    }

    public final CharSequence getNotLoggedInPointsMessage() {

        if (CommonUtils.isEmptyText(earnedPointsValue)) {
            return resourceStrings.getString(R.string.LoyaltyProgram_Not_Logged_In_Message_NoPoints);
        }

        String text = resourceStrings.format(R.string.LoyaltyProgram_Not_Logged_In_Message, new Object[]{earnedPointsValue, getProgramNamesText()});

        return buildHighlightedMessage(text);
    }

    @BindingAnnotations.PropertyBinding(id = R.id.loyalty_program_message, property = "loyaltyProgramsEarnedPointsMessage")
    public CharSequence getLoyaltyProgramEarnedPointsMessage() {
        if (isUserLoggedIn) {
            return getLoggedInPointsMessage();
        }

        return getNotLoggedInPointsMessage();
    }

    public void onLoggedIn(List<BonusCard> bonusCards, String selectedProgramCode) {

        // The list is rebuilt from new BonusCard objects made from the booking's cards; a null
        // list leaves it empty.
        savedBonusCards = new ArrayList<BonusCard>();

        if (bonusCards != null) {
            for(BonusCard cardFromBooking : bonusCards) {
                savedBonusCards.add(new BonusCard(cardFromBooking));
            }
        }

        isUserLoggedIn = true;

        // savedBonusCards must be filled first, because the fallback in selectLoyaltyProgramByCode
        // chooses by the saved cards.
        selectLoyaltyProgramByCode(selectedProgramCode);

        notifyChanged("loggedInVisibility");
        notifyChanged("loyaltyProgramsEarnedPointsMessage");
    }

    /**
     * Programs are tried in a fixed order and the first one for which a saved card and an active
     * program both exist is selected. Example: saved cards for BAHN_BONUS and EUROWINGS, both
     * active, selects BAHN_BONUS. If none matches, the selection is left unchanged.
     */
    public final void selectProgramByPriority(List<BonusCard> savedBonusCards) {
        if (CommonUtils.isEmptyCollection(this.savedBonusCards)) { return; }

        HRSLoyaltyProgram program;

        program = findLoyaltyProgramForCard(savedBonusCards, "MILES_AND_MORE");

        if (program != null){
            // The found program is an element of activeLoyaltyPrograms, so indexOf finds it; + 1
            // turns the list index into an option position.
            setSelectedLoyaltyProgramIndex(indexOfProgram(program) + 1);
            return;
        }

        program = findLoyaltyProgramForCard(savedBonusCards, "BAHN_BONUS");

        if (program != null){
            setSelectedLoyaltyProgramIndex(indexOfProgram(program) + 1);
            return;
        }

        program = findLoyaltyProgramForCard(savedBonusCards, "EUROWINGS");

        if (program != null){
            setSelectedLoyaltyProgramIndex(indexOfProgram(program) + 1);
        }
    }

    public final int indexOfProgram(HRSLoyaltyProgram program) {
        return activeLoyaltyPrograms.indexOf(program);
    }

    /**
     * Returns the first active program with the code as soon as any saved card carries that code,
     * or null when no card has the code or no active program matches.
     */
    public final HRSLoyaltyProgram findLoyaltyProgramForCard(List<BonusCard> savedBonusCards, String code) {
        for (BonusCard card : savedBonusCards) {

            if (!card.getProgramCode().equals(code)) { continue; }

            for(HRSLoyaltyProgram program : activeLoyaltyPrograms) {
                if (program.getProgramCode().equals(code)) { return program; }
            }
        }
        return null;
    }

    public final Spannable buildHighlightedMessage(String text) {
        // The points phrase is formatted the same way the message templates embed it, so it can be
        // found in text and bolded.
        String earnedPoints = resourceStrings.format(R.string.LoyaltyProgram_PointsString, new Object[]{earnedPointsValue});

        SpannableString spanned = new SpannableString(text);

        if (activeLoyaltyPrograms != null) {
            for(HRSLoyaltyProgram program : activeLoyaltyPrograms) {
                int index = text.indexOf(program.getName());

                // Only matches at a position above 0 are bolded, and only the first occurrence of
                // each name.
                if (index > 0) {
                    spanned.setSpan(new StyleSpan(Typeface.BOLD), index, index + program.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // Only the first occurrence of the points phrase is bolded.
        int index = text.indexOf(earnedPoints);
        spanned.setSpan(new StyleSpan(Typeface.BOLD), index, index + earnedPoints.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanned;
    }

    public final String getProgramNamesText() {
        if (activeLoyaltyPrograms == null) { return ""; }

        String[] args = null;
        int stringRes;

        // One program gives its bare name; two or three fill the matching format string with the
        // names in list order, for example [A, B] for two; zero or more than three gives an empty
        // string.
        switch (activeLoyaltyPrograms.size()) {
            case 1:
                return activeLoyaltyPrograms.get(0).getName();
            case 2:
                stringRes = R.string.LoyaltyProgram_TwoPrograms_Format;
                break;
            case 3:
                stringRes = R.string.LoyaltyProgram_ThreePrograms_Format;
                break;
            default:
                return "";
        }

        args = new String[activeLoyaltyPrograms.size()];

        for(int i = 0; i < activeLoyaltyPrograms.size(); i++) {
            args[i] = activeLoyaltyPrograms.get(i).getName();
        }

        return resourceStrings.format(stringRes, args);
    }

    /**
     * Only moves the spinner selection and notifies it; activeBonusCard is changed by
     * setSelectedLoyaltyProgram, not here.
     */
    public final void setSelectedLoyaltyProgramIndex(int programIndex) {
        this.selectedLoyaltyProgramIndex = programIndex;
        notifyChanged("loyaltyProgramItem");
    }

    public void updateEarnedPoints(HRSPrice price, HRSPrice totalPrice) {
        earnedPointsValue = BonusCardUtils.getEurAmount(price, totalPrice);
        notifyChanged("loyaltyProgramsEarnedPointsMessage");
    }

    public boolean isBonusCardEditable() {
        // Editable means a real program is selected and at least one of card number, first name or
        // last name is non-empty.
        return hasSelectedLoyaltyProgram() && !isBonusCardEmpty();
    }

    public final boolean isBonusCardEmpty() {
        return CommonUtils.isEmptyText(getCardNumber()) && CommonUtils.isEmptyText(getFirstName()) && CommonUtils.isEmptyText(getLastName());
    }

    public BonusCard getEditableBonusCard() {
        // A card with the placeholder code "unknown" is never handed out, so callers get either a
        // card for a real program or null.
        return isBonusCardEditable() && !"unknown".equals(activeBonusCard.getProgramCode()) ? activeBonusCard : null;
    }

    public void requestLoginDisplay() {
        if (view != null) {
            view.showLoginRequired();
        }
    }

    /**
     * All three checks run, so every field shows its own error or has it cleared at once; nothing
     * is returned, callers read the error fields.
     */
    public void validateInput() {
        validateFirstName();
        validateLastName();
        validateCardNumber();
    }

    public final void validateCardNumber() {
        if (!TextChecker.matchesCard(activeBonusCard.getCardNumber(), activeBonusCard.getProgramCode())) {
            setCardNumberError(resourceStrings.getString(R.string.LoyaltyProgram_CardNumber_Error));
        } else {
            setCardNumberError(null);
        }
    }

    public final void validateLastName() {
        if (!BonusCardUtils.isNotBlank(activeBonusCard.getLastName())) {
            setLastNameError(resourceStrings.getString(R.string.Reservation_Error_LastName));
        } else {
            setLastNameError(null);
        }
    }

    public final void validateFirstName() {
        if (!BonusCardUtils.isNotBlank(activeBonusCard.getFirstName())) {
            setFirstNameError(resourceStrings.getString(R.string.Reservation_Error_FirstName));
        } else {
            setFirstNameError(null);
        }
    }

    public boolean hasSelectedLoyaltyProgram() {
        // True only for option positions 1..n; 0, the trailing placeholder n + 1 and a null list
        // all mean no program.
        return activeLoyaltyPrograms != null && selectedLoyaltyProgramIndex >= 1 && selectedLoyaltyProgramIndex - 1 < activeLoyaltyPrograms.size();
    }

    public final void updateActiveBonusCard() {
        if (!hasSelectedLoyaltyProgram()) {
            // The blank card is not added to savedBonusCards and the field notifications are
            // skipped on this path.
            activeBonusCard = new BonusCard();
            return;
        }

        if (savedBonusCards == null) {
            savedBonusCards = new ArrayList<BonusCard>();
        }

        boolean bonusCardFound = false;

        HRSLoyaltyProgram selectedLoyaltyProgram = activeLoyaltyPrograms.get(selectedLoyaltyProgramIndex - 1);

        // The first saved card with the selected program's code becomes the active card, shared
        // rather than copied.
        for(BonusCard card : savedBonusCards) {
            if (card.getProgramCode().equals(selectedLoyaltyProgram.getProgramCode())) {
                activeBonusCard = card;
                bonusCardFound = true;
                break;
            }
        }

        if (!bonusCardFound) {
            // A new card keyed by the program code is appended, so a later switch back to this
            // program finds it again.
            activeBonusCard = new BonusCard(selectedLoyaltyProgram.getProgramCode());
            savedBonusCards.add(activeBonusCard);
        }

        // The name and number fields are re-read from the newly active card.
        notifyChanged("firstName");
        notifyChanged("lastName");
        notifyChanged("cardNumber");
    }

    public final void refreshBonusCardView() {
        if (view != null) {
            view.refreshLoyaltyCard();
        }
    }

    @BindingAnnotations.OnClick(id = R.id.loyalty_program_button_login, singleClickOnly = true)
    public void onLoginClicked() {
        if (view != null) {
            view.performLogin();
        }
    }

    public boolean canChangeSelection(boolean isMandatoryCard) {
        // Returns false when no view is attached; otherwise the view decides, given whether a card
        // is mandatory.
        return view != null && view.confirmChange(isMandatoryCard);
    }

    /*
     * The section as the booking mask uses it (LoyaltyProgramModel).
     */

    @Override
    public BonusCard getBonusCard() {
        // Null unless a real program is selected and some card field is filled.
        return getEditableBonusCard();
    }

    /** This section takes no chain card. */
    @Override
    public ChainBonusCard getChainBonusCard() {
        return null;
    }

    @Override
    public List<BonusCard> getSelectedPrograms() {
        // Holds zero or one card, the same one getBonusCard returns.
        List<BonusCard> cards = new ArrayList<BonusCard>();
        if (getEditableBonusCard() != null) {
            cards.add(getEditableBonusCard());
        }
        return cards;
    }

    /** The view saves the entered card to the user's account. */
    @Override
    public void storeBonusCard() {
        // Only asks the attached view, if any, to show that login is required.
        requestLoginDisplay();
    }

    @Override
    public boolean validate(boolean requestFocus) {
        // Passes requestFocus on as the isMandatoryCard flag and returns the view's answer.
        return canChangeSelection(requestFocus);
    }

    /**
     * Callbacks the model triggers on its attached view, which may be null, so every call is
     * guarded.
     */
    public interface PresentationModelView {
        void refreshLoyaltyCard();
        void performLogin();
        void showLoginRequired();
        void showInfo();
        boolean confirmChange(boolean isMandatoryCard);
    }
}
