/*
 * Derives tracking values from the entered bonus cards, counting a card only when its number is
 * not blank.
 */
package unnamed;

import com.garnolor.android.common.model.loyaltyprogram.BonusCard;

import java.util.List;

/**
 * The loyalty values that the booking tracking reports: whether a card was entered, and the
 * programs of the entered cards.
 */
public class LoyaltyProgramTrackingHelper {

    public boolean hasBonusCardEntered(List<BonusCard> cards) {
        if (cards != null) {
            for (BonusCard card : cards) {
                // Null cards and blank numbers are skipped; unlike getTrackingValue, the program
                // is not checked, so a numbered card with a null program still counts.
                if (card != null && !StringUtils.isBlank(card.getNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The programs of the cards with a number, comma separated in the order given; null when no
     * card has a number.
     */
    public String getTrackingValue(List<BonusCard> cards) {
        StringBuilder programs = new StringBuilder();
        if (cards != null) {
            for (BonusCard card : cards) {
                if (card != null && !StringUtils.isBlank(card.getNumber()) && card.getProgram() != null) {
                    if (programs.length() > 0) {
                        programs.append(',');
                    }
                    programs.append(card.getProgram());
                }
            }
        }
        // Cards of programs X with "123", Y with a blank number and Z with "9" give "X,Z", while a
        // null or empty list gives null.
        return programs.length() > 0 ? programs.toString() : null;
    }
}
