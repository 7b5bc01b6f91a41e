/*
 * Turns an integer rate category into the label type that a price label view displays. It is a
 * stateless static switch, and any category without a case, such as 0, 3 or a negative value, maps
 * to NONE.
 */
package unnamed;

import com.garnolor.android.common.widget.PriceLabelView;

/**
 * Maps a rate category of {@link BookingConditionFormatter#getRateCategory} to the label that a
 * price label view shows for it.
 */
public final class PriceLabelTypeMapper {

    /**
     * Private, so the mapper is used only through its static method.
     */
    private PriceLabelTypeMapper() {
    }

    public static PriceLabelView.PriceLabelType fromRateCategory(int rateCategory) {
        switch (rateCategory) {
            case 1:
                // a negotiated rate under a customer contract
                return PriceLabelView.PriceLabelType.COMPANY_CONTRACT;
            case 2:
                // a negotiated rate
                return PriceLabelView.PriceLabelType.COMPANY_RATE;
            case 4:
                // a mobile special or last minute rebate
                return PriceLabelView.PriceLabelType.MOBILE_SPECIAL;
            case 5:
                // a corporate rate with a rebate of 15 % or more
                return PriceLabelView.PriceLabelType.BUSINESS_TARIFF_GOLD;
            case 6:
                // another corporate rate
                return PriceLabelView.PriceLabelType.COMPANY_DISCOUNT;
            case 7:
                return PriceLabelView.PriceLabelType.HOT_TARIF;
            case 8:
                return PriceLabelView.PriceLabelType.EXCLUSIVE_PRICE;
            case 9:
                return PriceLabelView.PriceLabelType.HRS_DEAL;
            // fromRateCategory(3) lands here because 3 has no case, and the view gets NONE.
            default:
                return PriceLabelView.PriceLabelType.NONE;
        }
    }
}
