/*
 * Turns program names into tracking strings. Every path first runs the name through
 * BonusCardUtils.sanitizeProgram, so the matching below sees only sanitized names. A profile's
 * cards map to keys one by one, and joining then makes a single comma list of them.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Names the bonus programs in page-view tracking: the program key of a program ("miles_and_more",
 * "bahn_bonus", "boomerang", or "unknown"), its page label and the keys of the programs whose
 * cards the user keeps.
 */
public class BookingDataSource {
    public final BonusCardUtils programs = new BonusCardUtils();

    public BookingDataSource(Context context) {
    }

    /**
     * The program key of a program name.
     */
    public String a(String program) {
        String sanitized = BonusCardUtils.sanitizeProgram(program);
        // An unrecognized program keeps the key "unknown" without a lookup in toProgramKey.
        return "unknown".equals(sanitized) ? sanitized : programs.toProgramKey(sanitized);
    }

    /**
     * The page label of a program, as in "MH:Loyalty Programs - Edit:Miles_and_More".
     */
    public String b(String program) {
        // Only the three sanitized names listed here get a label; any other sanitized name gives
        // "unknown".
        switch (BonusCardUtils.sanitizeProgram(program)) {
            case "MILES_AND_MORE":
                return "Miles_and_More";
            case "BAHN_BONUS":
                return "Bahn_bonus";
            case "EUROWINGS":
                return "Eurowings";
            default:
                return "unknown";
        }
    }

    /**
     * The program keys of the cards stored in the profile, in their stored order.
     */
    public List<String> a(MyHrsProfile profile) {
        List<String> keys = new ArrayList<>();
        // A null profile or a null card list gives an empty list, never null. Duplicates are kept,
        // one key per card.
        if (profile != null && profile.getBonusCards() != null) {
            for (BonusCard card : profile.getBonusCards()) {
                keys.add(a(card.getProgram()));
            }
        }
        return keys;
    }

    /**
     * The keys joined with commas, "" for none.
     */
    public String a(List<String> programKeys) {
        // Example: ["x", "y"] gives "x,y"; an empty list, like null, gives "".
        return programKeys == null ? "" : String.join(",", programKeys);
    }

    public String getBonusCardProgram(String program) {
        return a(program);
    }
}
