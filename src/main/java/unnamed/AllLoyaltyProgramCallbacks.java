/*
 * isChainLoyaltyRequired gets the value the mask worked out itself and returns the one to use. The
 * two getters return the cards that go with the booking.
 */
package unnamed;

import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.loyaltyprogram.ChainBonusCard;

import java.util.List;

/**
 * What the booking mask asks of its loyalty section: the HRS and chain bonus cards entered for the
 * booking, whether a chain card is required, and showing the user's saved cards.
 */
public interface AllLoyaltyProgramCallbacks {
    void showBonusCards(List<? extends BonusCard> bonusCards, String preselectedBonusCardType);

    boolean isChainLoyaltyRequired(boolean originalValue);

    void refresh();

    BonusCard getBonusCard();

    ChainBonusCard getChainBonusCard();
}
