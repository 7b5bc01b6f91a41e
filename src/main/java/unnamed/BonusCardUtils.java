/*
 * Static helpers for loyalty bonus cards: they turn a price into a whole-euro string, check that a
 * card has a valid number and non-blank names, and map the three supported program codes to
 * sanitized names, keys and display names. They also find a card in a profile by program or by
 * number. The methods share no state; toProgramKey and getProgramDisplayName are instance methods,
 * the rest static.
 */
package unnamed;

import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.util.Locale;

public class BonusCardUtils {

    /**
     * Prefers the cheapest price and converts the selected one only when the cheapest yields
     * nothing. The result is null when neither price is already in euros, since no real conversion
     * happens.
     */
    static public String getEurAmount(HRSPrice cheapestPriceAlternative, HRSPrice selectedPriceAlternative) {
        Integer valuePrice1 = null;
        Integer valuePrice2 = null;
        String result = null;

        if (cheapestPriceAlternative != null) {
            valuePrice1 = BonusCardUtils.convertToEur(cheapestPriceAlternative.getGrossAmount(),
                    cheapestPriceAlternative.getIsoCurrency(), "EUR");
        }
        if (selectedPriceAlternative != null && valuePrice1==null) {
            valuePrice2 = BonusCardUtils.convertToEur(selectedPriceAlternative.getGrossAmount(),
                    selectedPriceAlternative.getIsoCurrency(), "EUR");
        }

        if (valuePrice1 != null) {
            result = valuePrice1.toString();
        } else if (valuePrice2 != null) {
            result = valuePrice2.toString();
        }

        return result;
    }

    static public boolean isValidCard(BonusCard bonusCard) {
        // Whether the card number is valid depends on the card's program, and both names must
        // contain a non-whitespace character.
        return TextChecker.isValidCardNumber(bonusCard.getCardNumber(), bonusCard.getProgram())
                && isNotBlank(bonusCard.getFirstName()) && isNotBlank(bonusCard.getLastName());
    }

    static public boolean isNotBlank(String str) {
        // Trimming first makes a string of only spaces count as blank, while null is passed on
        // unchanged.
        return !CommonUtils.isEmptyText(str != null ? str.trim() : str);
    }


    public static String sanitizeProgram(String programName) {
        if (programName == null) {
            return "unknown";
        }
        // The null check above is needed because switching on a null String throws
        // NullPointerException.
        switch (programName) {
            case "BAHN_BONUS":
            case "MILES_AND_MORE":
            case "EUROWINGS":
                return programName;
            default:
                return "unknown";
        }
    }


    /**
     * Only same-currency input converts, case-insensitively. For example, 129.99 EUR to EUR gives
     * 129, because intValue truncates toward zero; any other pair or any null argument gives null.
     */
    static public Integer convertToEur(Double amount, String fromCurrency, String toCurrency) {
        if (amount != null && toCurrency != null && fromCurrency != null && toCurrency.equalsIgnoreCase(fromCurrency)) {
            return amount.intValue();
        } else {
            return null;
        }
    }


    public String toProgramKey(String program) {
        String result;
        // A null program makes this switch throw NullPointerException, and unknown codes map to
        // null.
        switch (program) {
            case "BAHN_BONUS":
            case "MILES_AND_MORE":
                result = program.toLowerCase(Locale.ROOT);
                break;
            case "EUROWINGS":
                result = "boomerang";
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    static public BonusCard findBonusCard(MyHrsProfile profile, String program) {
        if (profile != null && profile.getBonusCards() != null) {
            for (BonusCard card : profile.getBonusCards()) {
                // The first matching card in list order is returned, so later cards of the same
                // program are ignored.
                if (CommonUtils.bothEmptyOrEqual(card.getProgram(), program)) {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * The first card of the profile with this number; null when there is none.
     */
    static public BonusCard findCard(MyHrsProfile profile, String cardNumber) {
        if (profile != null && profile.getBonusCards() != null) {
            for (BonusCard card : profile.getBonusCards()) {
                if (CommonUtils.bothEmptyOrEqual(card.getCardNumber(), cardNumber)) {
                    return card;
                }
            }
        }
        return null;
    }

    static public boolean isEmpty(BonusCard card) {
        return isEmptyCard(card);
    }

    static public boolean isValidName(String name) {
        return isNotBlank(name);
    }

    static public boolean isEmptyCard(BonusCard card) {
        // A card is empty when it is null, or when its number, first name and last name are all
        // empty text; one filled field makes it non-empty.
        boolean bExpr1 = card != null &&
                (CommonUtils.isEmptyText(card.getCardNumber())
                        && (CommonUtils.isEmptyText(card.getFirstName()))
                        && (CommonUtils.isEmptyText(card.getLastName())));
        return (bExpr1)
                || card == null;
    }

    public String getProgramDisplayName(String program) {
        String result;
        // As in toProgramKey, a null program throws here and unknown codes give null.
        switch (program) {
            case "BAHN_BONUS":
                result = "DeutscheBahn";
                break;
            case "MILES_AND_MORE":
                result = "Lufthansa";
                break;
            case "EUROWINGS":
                result = "Eurowings";
                break;
            default:
                result = null;
                break;
        }
        return result;
    }


}
