/*
 * Extends BookingBonusController with the mask's loyalty operations. The mask reads the entered
 * cards, passes in the saved cards after a login, stores a card and asks for validation.
 */
package unnamed;

import com.garnolor.android.common.model.loyaltyprogram.BonusCard;

import java.util.List;

/**
 * The loyalty section of the booking mask as the mask uses it: the cards entered for the booking,
 * the user's saved cards after a login, keeping an entered card, and its check.
 */
public interface LoyaltyProgramModel extends BookingBonusController {

    /** The cards entered for this booking; empty when none. */
    List<BonusCard> getSelectedPrograms();

    /**
     * Receives the account's saved cards and the code of the selected program after a login.
     */
    void onLoggedIn(List<BonusCard> bonusCards, String selectedProgramCode);

    /** Saves the entered card to the user's account. */
    void storeBonusCard();

    /** True when the entered card is invalid; the first invalid field gets the focus if asked. */
    boolean validate(boolean requestFocus);
}
