/*
 * Adapts the loyalty program provider to the Converter interface. The Unit input is ignored, and
 * each conversion returns whatever promotion the provider supplies at that moment.
 */
package unnamed;

import com.garnolor.android.common.loyaltyprogram.HRSLoyaltyProgramPromotion;

import kotlin.Unit;

public class HRSLoyaltyPromotionConverter implements Converter<Unit, HRSLoyaltyProgramPromotion> {
    public final LoyaltyProgramProvider source;

    public HRSLoyaltyPromotionConverter(LoyaltyProgramProvider loyaltyProgramProvider) {
        this.source = loyaltyProgramProvider;
    }

    @Override
    public HRSLoyaltyProgramPromotion
    convert(Unit input) {
        return this.source.getPromotion();
    }
}
