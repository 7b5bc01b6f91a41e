/*
 * Adds list-based and name-based lookups to the inherited BonusCardUtils helpers.
 */
package unnamed;

import com.garnolor.android.common.model.loyaltyprogram.BonusCard;

import java.util.List;

/**
 * The bonus program helpers of BonusCardUtils, with the lookups that start from a list of cards or
 * a stored program name.
 */
public class LoyaltyProgramsHelper extends BonusCardUtils {

    /**
     * The first card of the program in the list, or null.
     */
    public static BonusCard findBonusCard(List<BonusCard> cards, String program) {
        if (cards != null) {
            for (BonusCard card : cards) {
                // The match test is CommonUtils.bothEmptyOrEqual. The list is scanned in order, so
                // the first matching card wins even if later ones match too.
                if (CommonUtils.bothEmptyOrEqual(card.getProgram(), program)) {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * A stored program name as one of the known programs, or "unknown".
     */
    public static String mapProgram(String program) {
        // Delegates to the inherited sanitizeProgram without change.
        return sanitizeProgram(program);
    }
}
