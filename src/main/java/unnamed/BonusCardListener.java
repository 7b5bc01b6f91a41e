/*
 * Callbacks for showing a bonus card, hiding it, or reporting an error.
 */
package unnamed;

import com.garnolor.android.common.model.loyaltyprogram.BonusCard;

public interface BonusCardListener {

    void showBonusCard(BonusCard bonusCard);

    void hideBonusCard();

    void showError();

}
