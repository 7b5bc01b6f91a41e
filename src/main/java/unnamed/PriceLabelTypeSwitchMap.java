/*
 * Builds a lookup from each PriceLabelView.PriceLabelType constant to a case number from 1 to 10,
 * so code can switch on the type by ordinal. Each entry is set in its own try block. If a constant
 * is absent at run time, only that entry is skipped and the others are still filled.
 */
package unnamed;

import com.garnolor.android.common.widget.PriceLabelView;

// Maps the price label type ordinals to switch case indices.
public class PriceLabelTypeSwitchMap {

    /**
     * Sized to the number of constants; any slot not set below stays 0, which matches none of the
     * case numbers 1 to 10.
     */
    public static final int[] switchMap = new int[PriceLabelView.PriceLabelType.values().length];

    static {
        // NoSuchFieldError is thrown when this constant does not exist at run time; catching it
        // lets the remaining entries be filled.
        try {
            switchMap[PriceLabelView.PriceLabelType.HRS_DEAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[PriceLabelView.PriceLabelType.BUSINESS_TARIFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[PriceLabelView.PriceLabelType.BUSINESS_TARIFF_GOLD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[PriceLabelView.PriceLabelType.COMPANY_CONTRACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[PriceLabelView.PriceLabelType.COMPANY_RATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[PriceLabelView.PriceLabelType.COMPANY_DISCOUNT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[PriceLabelView.PriceLabelType.EXCLUSIVE_PRICE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[PriceLabelView.PriceLabelType.HOT_TARIF.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[PriceLabelView.PriceLabelType.MOBILE_SPECIAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[PriceLabelView.PriceLabelType.NONE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
    }
}
