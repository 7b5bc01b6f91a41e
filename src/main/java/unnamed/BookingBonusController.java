/*
 * A loyalty BonusCard and a ChainBonusCard are separate types, so a request can carry one of each,
 * independently of the other.
 */
package unnamed;

import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.loyaltyprogram.ChainBonusCard;

/**
 * The bonus cards that a booking request carries: one of an HRS loyalty program and one of a hotel
 * chain's program; null for none.
 */
public interface BookingBonusController {
    BonusCard getBonusCard();

    ChainBonusCard getChainBonusCard();
}
