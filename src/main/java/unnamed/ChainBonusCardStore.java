/*
 * Keeps at most one loyalty card number per ChainLoyaltyProgramType in preferences, under the key
 * "cardNumber" plus the type's enum name; saving the same type again overwrites the earlier
 * number.
 */
package unnamed;

import com.garnolor.android.common.model.loyaltyprogram.ChainBonusCard;
import com.garnolor.android.common.model.loyaltyprogram.ChainLoyaltyProgramType;

import java.util.ArrayList;
import java.util.List;

public final class ChainBonusCardStore {
    public final PreferencesHelper preferences;

    public ChainBonusCardStore(PreferencesHelper preferenceStore) {
        Wec.c(preferenceStore, "preferences");
        this.preferences = preferenceStore;
    }

    public final void saveCard(ChainBonusCard chainBonusCard) {
        // Null cards, cards of type OTHER and card numbers that StringUtils.isBlank rejects are
        // skipped without any error.
        if (chainBonusCard != null && chainBonusCard.getType() != ChainLoyaltyProgramType.OTHER && !StringUtils.isBlank((CharSequence) chainBonusCard.getCardNumber())) {
            this.preferences.putString("cardNumber" + chainBonusCard.getType().name(), chainBonusCard.getCardNumber());
        }
    }

    public final List<ChainBonusCard> loadCards() {
        ArrayList arrayList = new ArrayList();
        // Visits types in enum declaration order, so the returned list follows that order; with
        // nothing stored it is empty.
        for (ChainLoyaltyProgramType chainLoyaltyProgramType : ChainLoyaltyProgramType.values()) {
            String cardNumber = this.preferences.getString("cardNumber" + chainLoyaltyProgramType.name(), null);
            if (!(cardNumber == null || StringUtils.isBlank((CharSequence) cardNumber))) {
                arrayList.add(new ChainBonusCard(chainLoyaltyProgramType, cardNumber));
            }
        }
        return arrayList;
    }
}
