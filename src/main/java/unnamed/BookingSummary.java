/*
 * Holds the display data for one booking: two date labels, hotel name, location, four prices, a
 * currency code and a night count. The constructor parses the ISO check-in and check-out strings
 * once, formats them as short labels with the given context, and derives nights from the same two
 * dates. A second set of getters returns the same fields under rate-oriented names, so one object
 * can feed views that expect a single rate.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class BookingSummary {

    /**
     * Labels are stored already formatted for display; the ISO strings themselves are not kept.
     */
    public final String checkInLabel;
    public final String checkOutLabel;
    public final String hotelName;
    public final HRSPrice roomPrice;
    public final HRSPrice taxPrice;
    public final String currencyCode;
    public final String location;
    public final HRSPrice basePrice;
    public final HRSPrice discountPrice;
    /**
     * Not final, unlike the other fields, because updateNights can recompute it after
     * construction.
     */
    public int nights;

    public BookingSummary(final Context context, final String checkInIso, final String checkOutIso, final String hotelName,
                          final String location, final HRSPrice roomPrice, final HRSPrice taxPrice,
                          final HRSPrice discountPrice, final HRSPrice basePrice, final String currencyCode) {
        // Both dates are parsed once here and reused for the labels and for the night count, so
        // labels and nights come from the same Date values.
        final Date checkInDate = HotelUtils.parseIsoDate(checkInIso);
        final Date checkOutDate = HotelUtils.parseIsoDate(checkOutIso);
        this.checkInLabel = HotelUtils.formatVeryShortDate(context, checkInDate);
        this.checkOutLabel = HotelUtils.formatVeryShortDate(context, checkOutDate);
        this.hotelName = hotelName;
        this.location = location;
        this.roomPrice = roomPrice;
        this.taxPrice = taxPrice;
        this.currencyCode = currencyCode;
        this.basePrice = basePrice;
        this.discountPrice = discountPrice;
        // Called last, after both dates are parsed; this is the only place the constructor sets
        // nights.
        this.updateNights(checkInDate, checkOutDate);
    }

    public final void updateNights(final Date checkInDate, final Date checkOutDate) {
        // Whole days, rounded to the nearest day. For example, a 71-hour span gives 3
        // nights, and check-out before check-in gives a negative count.
        nights = (int) Math.round((checkOutDate.getTime() - checkInDate.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public HRSPrice getTaxPrice() {
        return taxPrice;
    }

    public String getCheckInLabel() {
        return checkInLabel;
    }

    public HRSPrice getRoomPrice() {
        return roomPrice;
    }

    public String getLocation() {
        return location;
    }

    public HRSPrice getDiscountPrice() {
        return discountPrice;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCheckOutLabel() {
        return checkOutLabel;
    }

    public int getNights() {
        return nights;
    }

    public HRSPrice getBasePrice() {
        return basePrice;
    }

    /*
     * The offer details read the same figures as one rate: its dates, label and price comment,
     * room and breakfast price in customer and hotel currency, breakfast type and night count.
     */

    public String getFrom() {
        return checkInLabel;
    }

    public String getTo() {
        return checkOutLabel;
    }

    public String getRateLabel() {
        return hotelName;
    }

    public String getPriceComment() {
        return location;
    }

    public HRSPrice getRoomPriceCustomer() {
        return roomPrice;
    }

    public HRSPrice getBreakfastPriceCustomer() {
        return taxPrice;
    }

    public HRSPrice getRoomPriceHotel() {
        return discountPrice;
    }

    public HRSPrice getBreakfastPriceHotel() {
        return basePrice;
    }

    public String getBreakfastType() {
        return currencyCode;
    }

    public int getQuantity() {
        return nights;
    }
}
