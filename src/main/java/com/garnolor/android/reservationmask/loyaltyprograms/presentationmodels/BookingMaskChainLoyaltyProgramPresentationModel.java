/*
 * Holds the chain loyalty program picked in a spinner, the card number typed for it and a list of
 * cards, one per program type, so switching programs restores a number entered earlier.
 * setSelectedLoyaltyProgram finds or creates the card for the new type and pushes its number
 * through setCardNumber, which writes it to both the field and that card, then notifies the
 * binding and the view. buildBonusCard yields a card only for a known program with a non-blank
 * number. Cards loaded with setBonusCards are found only by selections made afterwards.
 */
package com.garnolor.android.reservationmask.loyaltyprograms.presentationmodels;

import com.garnolor.android.R;
import com.garnolor.android.common.model.loyaltyprogram.ChainBonusCard;
import com.garnolor.android.common.model.loyaltyprogram.ChainLoyaltyProgram;
import com.garnolor.android.common.model.loyaltyprogram.ChainLoyaltyProgramType;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingAnnotations;
import unnamed.Pair3;
import unnamed.Preconditions2;
import unnamed.StringUtils;

public final class BookingMaskChainLoyaltyProgramPresentationModel extends PresentationModel<BookingMaskChainLoyaltyProgramPresentationModel.ChainLoyaltyProgramView> {

    // Kotlin default-argument constructor: only the program type is given
    public ChainLoyaltyProgram selectedLoyaltyProgram = new ChainLoyaltyProgram(ChainLoyaltyProgramType.UNKNOWN, null, 2, null);
    /**
     * Stores card objects by reference; activeBonusCard points into this list, so edits made
     * through it change the stored entry.
     */
    public ArrayList<ChainBonusCard> bonusCards = new ArrayList<>();
    public String cardNumber = "";
    /**
     * Null until a program other than UNKNOWN has been selected.
     */
    public ChainBonusCard activeBonusCard;

    public final boolean hasValidCardNumber() {
        // A number typed while UNKNOWN is selected, or one of only spaces such as "  ", does not
        // count.
        return isCardNumberVisible() && !StringUtils.isBlank(cardNumber);
    }

    public final ChainBonusCard buildBonusCard() {
        return hasValidCardNumber()
                ? new ChainBonusCard(selectedLoyaltyProgram.getType(), cardNumber)
                : null;
    }

    public final void notifyUpdate() {
        if (view != null) {
            view.onUpdate();
        }
    }

    public final void notifyCardDetails() {
        if (view != null) {
            view.showCardDetails();
        }
    }

    @BindingAnnotations.ClickBinding(id = R.id.booking_mask_chain_loyalty_program_info_button, singleClickOnly = true)
    public final void onInfoButtonClicked() {
        if (view != null) view.showInfoDialog();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.loyalty_program_card_number, property = "cardNumber")
    public final String getCardNumber() {
        return cardNumber;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.loyalty_program_card_number_layout, property = "cardNumberVisibility")
    public final boolean isCardNumberVisible() {
        // UNKNOWN hides the number input; any other type shows it.
        return selectedLoyaltyProgram.getType() != ChainLoyaltyProgramType.UNKNOWN;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.loyalty_program_card_number, property = "cardNumber")
    public final void setCardNumber(final String value) {
        Preconditions2.checkParameterNotNull(value, "cardNumber");
        cardNumber = value;
        // Keeps the stored card in sync, so switching away and back to this program shows the same
        // number.
        if (activeBonusCard != null) {
            activeBonusCard.setCardNumber(value);
        }
        notifyPropertyChanged("cardNumber");
        notifyUpdate();
    }

    @BindingAnnotations.SelectionBinding(id = R.id.loyalty_program_spinner, property = "spinnerSelection")
    public final void setSelectedLoyaltyProgram(final Pair3<Integer, ChainLoyaltyProgram> value) {
        Preconditions2.checkParameterNotNull(value, "value");

        // A null program from the spinner is treated as UNKNOWN.
        final ChainLoyaltyProgram loyaltyProgram = value.second != null ? value.second : new ChainLoyaltyProgram(ChainLoyaltyProgramType.UNKNOWN, null, 2, null);
        Preconditions2.checkExpressionNotNull(loyaltyProgram, "value.second ?: ChainLoy\u2026yaltyProgramType.UNKNOWN)");

        // Reselecting the same type returns without any notification and leaves the active card
        // and number untouched.
        if (selectedLoyaltyProgram.getType() == loyaltyProgram.getType()) {
            return;
        }

        selectedLoyaltyProgram = loyaltyProgram;
        // For UNKNOWN, cardNumber and activeBonusCard keep their previous values; only the input
        // is hidden, and hasValidCardNumber turns false.
        if (selectedLoyaltyProgram.getType() != ChainLoyaltyProgramType.UNKNOWN) {
            // reuse the stored card of this program or start a new one
            activeBonusCard = findBonusCard(selectedLoyaltyProgram.getType());
            if (activeBonusCard == null) {
                activeBonusCard = new ChainBonusCard(selectedLoyaltyProgram.getType(), null, 2, null);
                bonusCards.add(activeBonusCard);
            }
            final String number = activeBonusCard == null ? null : activeBonusCard.getCardNumber();
            // A newly created card has no number yet, so the empty string is passed and the
            // non-null check in setCardNumber passes.
            setCardNumber(number == null ? "" : number);
        }
        notifyPropertyChanged("cardNumberVisibility");
        notifyUpdate();

    }

    /**
     * Returns the first card whose type matches, or null when the type is null or nothing matches.
     */
    public final ChainBonusCard findBonusCard(final ChainLoyaltyProgramType loyaltyProgramType) {

        if (loyaltyProgramType != null) {
            for (final ChainBonusCard card : bonusCards) {

                if (card.getType() == loyaltyProgramType) {
                    return card;
                }
            }
        }
        return null;

    }

    public final void setBonusCards(final List<ChainBonusCard> savedBonusCards) {
        Preconditions2.checkParameterNotNull(savedBonusCards, "savedBonusCards");
        // Replaces the contents in place, keeping the same list object; activeBonusCard is not
        // reset and may no longer be in the list.
        bonusCards.clear();
        bonusCards.addAll(savedBonusCards);
    }

    public interface ChainLoyaltyProgramView {
        void showCardDetails();

        void onUpdate();

        void showInfoDialog();
    }

}
