/*
 * Each resolver first calls isKnownProgram, which rejects null and any name that
 * BonusCardUtils.sanitizeProgram turns into "unknown". Only then does it ask BonusCardUtils for
 * the display name or the program key. Card numbers are read from the profile's card list. The use
 * status compares the booking's card with the account's stored card of the same program.
 */
package unnamed;

import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;

import java.util.List;

/**
 * Turns the bonus program data of a booking or profile into the values that Adjust events carry.
 * A program name that is missing or unknown gives an empty value.
 */
public class AdjustBonusProgramTrackingHelper {
    public final BonusCardUtils programs = new BonusCardUtils();

    public String resolvePartner(String program) {
        return isKnownProgram(program) ? programs.getProgramDisplayName(program) : "";
    }

    public String resolveProgram(String program) {
        return isKnownProgram(program) ? programs.toProgramKey(program) : "";
    }

    /**
     * The numbers of the cards stored in the profile, comma-separated in their stored order.
     */
    public String resolveLoyaltyNumbers(MyHrsProfile profile) {
        StringBuilder numbers = new StringBuilder();
        List<BonusCard> cards = profile != null ? profile.getBonusCards() : null;
        if (cards != null) {
            for (BonusCard card : cards) {
                // Null cards and cards with an empty number are skipped without adding a
                // separator, so cards "A", null, "B" give "A,B"; a null profile or card list gives
                // "".
                if (card != null && !CommonUtils.isEmptyText(card.getCardNumber())) {
                    if (numbers.length() > 0) {
                        numbers.append(",");
                    }
                    numbers.append(card.getCardNumber());
                }
            }
        }
        return numbers.toString();
    }

    /**
     * "success" when the booking used the card, "saved" when the card is stored in the account,
     * "" when there is no card.
     */
    public String getBonusCardUseStatus(MyHrsProfile account, BonusCard bonusCard, boolean usedBonusCard) {
        if (bonusCard == null || CommonUtils.isEmptyText(bonusCard.getCardNumber())) {
            return "";
        }
        if (usedBonusCard) {
            return "success";
        }
        // Only an unused card gets here. It counts as "saved" when the account holds a card of the
        // same program with the same number; otherwise the status is "".
        BonusCard stored = BonusCardUtils.findBonusCard(account, bonusCard.getProgram());
        if (stored != null && bonusCard.getCardNumber().equals(stored.getCardNumber())) {
            return "saved";
        }
        return "";
    }

    public final boolean isKnownProgram(String program) {
        return program != null && !"unknown".equals(BonusCardUtils.sanitizeProgram(program));
    }
}
