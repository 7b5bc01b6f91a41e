package unnamed;

import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

/**
 * [PriceCalculator] is a helper class that takes [CorporateHotelSearchChecker] into account when
 * calculating [Price]s.
 */
public class PriceCalculator {
    public final CorporateHotelSearchChecker netDisplay;

    /**
     * Constructor
     *
     * @param netDisplay [CorporateHotelSearchChecker] to be used for calculating the price
     */
    public PriceCalculator(CorporateHotelSearchChecker netDisplay) {
        Preconditions2.checkParameterIsNotNull(netDisplay, "netDisplay");
        this.netDisplay = netDisplay;
    }

    public final CorporateHotelSearchChecker getNetDisplay() {
        return netDisplay;
    }

    /**
     * In the $default helpers, a set bit in mask resets that parameter to false. Bit 2 is
     * grossPreferred and bit 4 is forceGross, so 6 resets both and 4 resets only forceGross.
     */
    public static double hrsPriceAmount$default(PriceCalculator priceCalculator, HRSPrice price, boolean grossPreferred, boolean forceGross, int mask, Object marker) {
        return priceCalculator.hrsPriceAmount(price, (mask & 2) != 0 ? false : grossPreferred, (mask & 4) != 0 ? false : forceGross);
    }

    public static double hrsPriceAmount(PriceCalculator priceCalculator, HRSPrice price, boolean grossPreferred, boolean forceGross, int mask, Object marker) {
        return hrsPriceAmount$default(priceCalculator, price, grossPreferred, forceGross, mask, marker);
    }

    public static double priceAmount$default(PriceCalculator priceCalculator, Price price, boolean grossPreferred, boolean forceGross, int mask, Object marker) {
        return priceCalculator.priceAmount(price, (mask & 2) != 0 ? false : grossPreferred, (mask & 4) != 0 ? false : forceGross);
    }

    /**
     * Here the booleans are the third and fourth parameters, so bits 4 and 8 apply, and 12 resets
     * both.
     */
    public static Price priceDifference$default(PriceCalculator priceCalculator, HRSPrice roomOfferPrice, HRSPrice breakfastPrice, boolean grossPreferred, boolean forceGross, int mask, Object marker) {
        return priceCalculator.priceDifference(roomOfferPrice, breakfastPrice, (mask & 4) != 0 ? false : grossPreferred, (mask & 8) != 0 ? false : forceGross);
    }

    /**
     * Calculates the effective price (net/gross)
     *
     * @param grossPreferred If true, then the gross price will be preferred independent of [netDisplay]
     * @return The price (net/gross)
     */
    public final double priceAmount(Price thePrice, boolean grossPreferred, boolean forceGross) {
        Preconditions2.checkParameterIsNotNull(thePrice, "price");
        // Net is used only when gross is neither forced nor preferred and net display is on. A net
        // of 0 or less falls back to gross, so net 0.0 with gross 119.0 gives 119.0.
        if (!forceGross && usesNet(grossPreferred)) {
            if (thePrice.getNetValue() > 0.0) {
                return thePrice.getNetValue();
            }
        }
        return thePrice.getGrossValue();
    }

    public final double priceAmount(Price price) {
        return priceAmount$default(this, price, false, false, 6, null);
    }

    /**
     * This returns the effective price - net or gross
     *
     * @param grossPreferred if the gross price is preferred, independent if net prices are displayed
     * @return the effective price to be used. net or gross depending on the settings
     */
    public final double priceAmount(Price price, boolean grossPreferred) {
        return priceAmount$default(this, price, grossPreferred, false, 4, null);
    }

    /**
     * Overload of [priceAmount] with non-nullable [HRSPrice]
     *
     * @param thePrice      the price to be evaluated
     * @param grossPreferred if the gross price is preferred, independent if net prices are displayed
     * @return the effective price to be used. net or gross depending on the settings
     */
    public final double hrsPriceAmount(HRSPrice thePrice, boolean grossPreferred, boolean forceGross) {
        Preconditions2.checkParameterIsNotNull(thePrice, "hrsPrice");
        if (!forceGross && usesNet(grossPreferred)) {
            Double netAmount = thePrice.getNetAmount();
            // A null net amount counts as 0 and falls back to gross. A null gross amount gives
            // 0.0.
            double doubleValue = netAmount != null ? (Double) netAmount : 0.0;
            if (doubleValue > 0.0) {
                return doubleValue;
            }
        }
        Double grossAmount = thePrice.getGrossAmount();
        return grossAmount != null ? grossAmount : 0.0;
    }

    public final double hrsPriceAmount(HRSPrice hrsPrice) {
        return hrsPriceAmount$default(this, hrsPrice, false, false, 6, null);
    }

    public final double hrsPriceAmount(HRSPrice hrsPrice, boolean grossPreferred) {
        return hrsPriceAmount$default(this, hrsPrice, grossPreferred, false, 4, null);
    }

    /**
     * Builds the breakfast price, with a net amount only where net prices are used and valid
     *
     * @param roomOfferPrice   price of a room offer
     * @param breakfastPrice   price of a breakfast offer
     * @param grossPreferred If true, then the gross price will be preferred independent of [netDisplay]
     * @return The breakfast price, or null if it has neither a valid gross nor a valid net amount
     */
    public final Price priceDifference(HRSPrice roomOfferPrice, HRSPrice breakfastPrice, boolean grossPreferred, boolean forceGross) {
        // Missing prices or amounts become -1.0, which every check below treats as invalid because
        // it is not above 0.
        Object breakfastGrossAmount = CommonUtils.defaultIfNull(breakfastPrice != null ? breakfastPrice.getGrossAmount() : null, Double.valueOf(-1.0));
        Preconditions2.checkExpressionValueIsNotNull(breakfastGrossAmount, "nullSafe(breakfastPrice?.grossAmount, -1.0)");
        double breakfastGross = ((Number) breakfastGrossAmount).doubleValue();
        Object breakfastNetAmount = CommonUtils.defaultIfNull(breakfastPrice != null ? breakfastPrice.getNetAmount() : null, Double.valueOf(-1.0));
        Preconditions2.checkExpressionValueIsNotNull(breakfastNetAmount, "nullSafe(breakfastPrice?.netAmount, -1.0)");
        double breakfastNet = ((Number) breakfastNetAmount).doubleValue();
        Object roomNetAmount = CommonUtils.defaultIfNull(roomOfferPrice != null ? roomOfferPrice.getNetAmount() : null, Double.valueOf(-1.0));
        Preconditions2.checkExpressionValueIsNotNull(roomNetAmount, "nullSafe(roomOfferPrice?.netAmount, -1.0)");
        double roomNet = ((Number) roomNetAmount).doubleValue();

        boolean useNet = usesNet(grossPreferred);

        // If neither breakfast amount is above 0, there is no price at all.
        if (breakfastGross <= 0 && breakfastNet <= 0) {
            return null;
        }
        if (!forceGross && useNet) {
            // When the room has no valid net, only the breakfast gross is kept and -1.0 is passed
            // as net.
            if (roomNet <= 0) {
                return new Price(-1.0, breakfastGross, breakfastPrice != null ? breakfastPrice.getIsoCurrency() : null);
            } else if (breakfastNet > 0) {
                return new Price(breakfastNet, breakfastGross, breakfastPrice != null ? breakfastPrice.getIsoCurrency() : null);
            }
        } else {
            // Gross mode keeps only the breakfast gross, even when that is -1.0 and the net is
            // valid.
            return new Price(-1.0, breakfastGross, breakfastPrice != null ? breakfastPrice.getIsoCurrency() : null);
        }
        return new Price(-1.0, breakfastGross, breakfastPrice != null ? breakfastPrice.getIsoCurrency() : null);
    }

    public final Price priceDifference(HRSPrice roomOfferPrice, HRSPrice breakfastPrice) {
        return PriceCalculator.priceDifference$default(this, roomOfferPrice, breakfastPrice, false, false, 12, null);
    }

    public final Price priceDifference(HRSPrice roomOfferPrice, HRSPrice breakfastPrice, boolean grossPreferred) {
        return PriceCalculator.priceDifference$default(this, roomOfferPrice, breakfastPrice, grossPreferred, false, 8, null);
    }

    /**
     * This returns true if only net prices should be used
     *
     * @return True if only net prices should be used
     */
    public final boolean usesNet(boolean grossPreferred) {
        // grossPreferred overrides netDisplay. forceGross is checked by the callers, not here.
        return !grossPreferred && netDisplay.showsNetPrices();
    }
}
