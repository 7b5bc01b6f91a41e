/*
 * Read-only view of the session for its users, plus logout; getBonusCards is the only method with
 * a body, and it builds on getProfile.
 */
package unnamed;

import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;

import java.util.Collections;
import java.util.List;

/**
 * The signed-in user as the tracking and reservation code sees it: login state, profile, stored
 * bonus cards, the smart hotel session and whether the booking history is kept.
 */
public interface DataProvider {
    boolean isLoggedIn();

    MyHrsProfile getProfile();

    /**
     * The bonus cards kept in the profile; none without a profile.
     */
    default List<BonusCard> getBonusCards() {
        MyHrsProfile profile = getProfile();
        // Never null: a missing profile or a missing card list gives the shared empty list, which
        // can't be modified.
        return profile != null && profile.getBonusCards() != null ? profile.getBonusCards() : Collections.<BonusCard>emptyList();
    }

    String getSessionId();

    boolean isHistoryEnabled();

    void logout();
}
