/*
 * Builds the texts a booking screen shows for hotel offers. With the view constructor, bind()
 * gathers room counts, the total price, the offers' condition lines without repeats and the
 * company's booking note, then writes them newline-joined into one TextView. The other methods
 * work from plain flags and strings: they map a rate's flags to a numeric category, derive guest
 * counts, build a free-cancellation line plus payment lines, and label a breakfast surcharge. The
 * PriceCalculator and PriceFormatter passed in are shared by bind and the breakfast label for
 * net-or-gross choices, price differences and formatting.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.garnolor.android.common.R;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.model.myhrs.Rebate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.util.ArrayList;
import java.util.List;

public class BookingConditionFormatter {

    /**
     * Log tag used only by the debug message in getBreakfastPrice.
     */
    public static final String TAG = "_nb";

    /**
     * Set by every constructor and used by bind and buildBreakfastOfferLabel, so both must be
     * non-null before either runs.
     */
    public final PriceCalculator priceCalculator;
    public final PriceFormatter priceFormatter;

    /**
     * Flags of one rate read by getRateCategory; the Boolean fields are read only through
     * BoolUtils.isTrue, and rebate is null-checked before its type or amount is read.
     */
    public static class RateInfo {
        public Boolean breakfastIncluded;
        public Boolean prepaid;
        public Boolean bestPrice;
        public Rebate rebate;
        public Boolean corporate;
        public Boolean freeCancellation;
        public Boolean nonRefundable;
    }

    /**
     * Sets only the price helpers; context, conditionsView and bookingProvider stay null, so bind
     * needs the view constructor.
     */
    public BookingConditionFormatter(PriceCalculator priceCalculator, PriceFormatter priceFormatter) {
        this.priceCalculator = priceCalculator;
        this.priceFormatter = priceFormatter;
    }

    /*
     * As the booking conditions section of the booking mask's hotel card: the rooms, the total
     * price, the conditions of the chosen offers and the company's booking note.
     */

    public Context context;
    public TextView conditionsView;
    public BookingConditionFormatter conditionFormatter;
    public CorporateBookingProvider bookingProvider;

    /**
     * Chains to the two-argument constructor for the price helpers, then finds the conditions view
     * inside view, which must hold that id and be a TextView for the cast.
     */
    public BookingConditionFormatter(View view, Context context, PriceFormatter priceFormatter, PriceCalculator priceCalculator,
                                     BookingConditionFormatter conditionFormatter, CorporateBookingProvider bookingProvider) {
        this(priceCalculator, priceFormatter);
        this.context = context;
        this.conditionsView = (TextView) view.findViewById(com.garnolor.android.R.id.booking_mask_booking_conditions);
        this.conditionFormatter = conditionFormatter;
        this.bookingProvider = bookingProvider;
    }

    /**
     * Shows the rooms, the total price (gross for deals) and, once each, the conditions of the
     * chosen offers, then the company's booking note if there is one.
     */
    public void bind(HRSHotelDetail hotelDetail, HotelDetailRateManager rateManager, String from, String to,
                     int singleRooms, int doubleRooms, int children, boolean dealsMode) {
        // Lines are gathered in display order (rooms, total price, conditions, booking note) and
        // joined with newlines only at the end.
        List<CharSequence> lines = new ArrayList<>();
        StringBuilder rooms = new StringBuilder();
        if (singleRooms > 0) {
            // Picks singular or plural wording from the count, e.g. 1 gives the single-room string
            // and 3 the single-rooms string.
            rooms.append(singleRooms).append(' ').append(context.getString(singleRooms == 1
                    ? com.garnolor.android.R.string.Reservation_Information_SingleRoom : com.garnolor.android.R.string.Reservation_Information_SingleRooms));
        }
        if (doubleRooms > 0) {
            // The comma goes in only when single rooms were written first, so 1 single and 2
            // double rooms become two parts joined by a comma, while double rooms alone get no
            // leading comma.
            rooms.append(rooms.length() > 0 ? ", " : "").append(doubleRooms).append(' ').append(context.getString(doubleRooms == 1
                    ? com.garnolor.android.R.string.Reservation_Information_DoubleRoom : com.garnolor.android.R.string.Reservation_Information_DoubleRooms));
        }
        if (rooms.length() > 0) {
            lines.add(rooms);
        }
        HRSPrice totalPrice = rateManager.getTotalPrice();
        if (totalPrice != null) {
            // The net flag is false in deals mode whatever the calculator says, so deals show
            // gross; otherwise usesNet(false) decides.
            lines.add(priceFormatter.format(totalPrice, !dealsMode && priceCalculator.usesNet(false)));
        }
        for (HRSHotelOfferDetail offerDetail : rateManager.getOfferDetails()) {
            List<CharSequence> conditions = rateManager.getConditionTexts(offerDetail, context, conditionFormatter);
            if (conditions != null) {
                for (CharSequence condition : conditions) {
                    // contains() compares with equals, so a condition equal to one already listed,
                    // e.g. from an earlier offer, is shown once; null conditions are skipped.
                    if (condition != null && !lines.contains(condition)) {
                        lines.add(condition);
                    }
                }
            }
        }
        String bookingNote = bookingProvider.getBookingNote();
        if (!TextUtils.isEmpty(bookingNote)) {
            lines.add(bookingNote);
        }
        conditionsView.setText(TextUtils.join("\n", lines));
    }

    /**
     * Returns the first match in a fixed order: null input 11; breakfast not prepaid 2; breakfast
     * and prepaid 1; best price 9; mobileSpecial or lastMinute rebate 4; non-corporate rates 7 for
     * free cancellation, 8 for non-refundable, else 11; corporate rates (flag true or rebate type
     * corporate) 5 when the rebate amount's int value is at least 15, else 6. Breakfast is tested
     * before best price, so a best-price rate with breakfast gets 1 or 2. Example: corporate with
     * rebate 20 gives 5, with 10 gives 6.
     */
    public int getRateCategory(RateInfo rateInfo) {

        if (rateInfo == null) return 11;

        if (BoolUtils.isTrue(rateInfo.breakfastIncluded) && !BoolUtils.isTrue(rateInfo.prepaid))
            return 2;
        else if (BoolUtils.isTrue(rateInfo.breakfastIncluded) && BoolUtils.isTrue(rateInfo.prepaid))
            return 1;
        else if (BoolUtils.isTrue(rateInfo.bestPrice))
            return 9;
        else if (rateInfo.rebate != null && "mobileSpecial".equals(rateInfo.rebate.getType()))
            return 4;
        else if (rateInfo.rebate != null && "lastMinute".equals(rateInfo.rebate.getType()))
            return 4;
        else if (!BoolUtils.isTrue(rateInfo.corporate) &&
                (rateInfo.rebate == null || !"corporate".equals(rateInfo.rebate.getType()))) {

            if (BoolUtils.isTrue(rateInfo.freeCancellation))
                return 7;
            else if (BoolUtils.isTrue(rateInfo.nonRefundable)) {
                return 8;
            }

            // A non-corporate rate with neither cancellation flag falls back to 11, the same as
            // null input.
            return 11;
        } else if (rateInfo.rebate != null && rateInfo.rebate.getAmount() != null &&
                rateInfo.rebate.getAmount().intValue() >= 15.0)

            return 5;
        else

            return 6;
    }

    /**
     * Any value other than "single", including null, counts as 2.
     */
    public int getOccupancyCode(String occupancy) {
        if ("single".equals(occupancy)) {
            return 1;
        } else {
            return 2;
        }
    }

    public boolean isExclusive(String breakfastOccupancy) {
        return "exclusive".equals(breakfastOccupancy);
    }

    /**
     * The list always has three entries: the free-cancellation text first, then two payment lines.
     * Best price adds a prepayment or card line and then the best-price line; prepaid alone gives
     * prepayment then card; otherwise no prepayment and payment at the hotel.
     */
    public List<CharSequence> getBookingConditions(Boolean bestPrice, Boolean prepaid, Boolean freeCancellationNonRefundable, Boolean freeCancellationEnabled, String cancellationDeadline, Boolean cvcNeeded, Context context) {
        List<CharSequence> bookingConditions = new ArrayList();

        bookingConditions.add(getFreeCancellationText(freeCancellationNonRefundable, freeCancellationEnabled, cancellationDeadline, context));

        if (BoolUtils.isTrue(bestPrice)) {
            if (BoolUtils.isTrue(prepaid)) {
                bookingConditions.add(context.getString(R.string.Booking_Condition_Prepayment));
            } else {
                // The card line names the CVC only when cvcNeeded is true.
                bookingConditions.add(context.getString(BoolUtils.isTrue(cvcNeeded) ?
                        R.string.Booking_Condition_With_CC_CVC_needed : R.string.Booking_Condition_With_CC));
            }
            bookingConditions.add(context.getString(R.string.Booking_Condition_Best_Price));
        } else if (BoolUtils.isTrue(prepaid)) {
            bookingConditions.add(context.getString(R.string.Booking_Condition_Prepayment));
            bookingConditions.add(context.getString(BoolUtils.isTrue(cvcNeeded) ?
                    R.string.Booking_Condition_With_CC_CVC_needed : R.string.Booking_Condition_With_CC));
        } else {
            bookingConditions.add(context.getString(R.string.Booking_Condition_No_Prepayment));
            bookingConditions.add(context.getString(R.string.Booking_Condition_Payment_At_Hotel));
        }
        return bookingConditions;
    }

    /**
     * The deadline is formatted on every call, before the flag is checked. Free cancellation is
     * offered only when the flag is true and a deadline string is given; then an empty formatted
     * deadline with nonRefundable explicitly false gives the plain free-cancellation line,
     * otherwise a non-null formatted deadline gives the until-time line with its bold parts tinted
     * green, and a null one gives no free cancellation.
     */
    @SuppressLint("StringFormatInvalid")
    public CharSequence getFreeCancellationText(Boolean freeCancellationNonRefundable, Boolean freeCancellationEnabled, String freeCancellationUntil, Context context) {
        CharSequence freeCancellationPolicy = null;
        final String freeCancellation = CancellationDeadlineFormatter.format(HotelUtils.isDefaultLanguage(context), freeCancellationUntil, true, context);
        if ((freeCancellationEnabled != null && freeCancellationEnabled)) {
            if (TextUtils.isEmpty(freeCancellationUntil)) {
                freeCancellationPolicy = toFormattedText(context.getString(R.string.Booking_Condition_No_Free_Cancellation));
            } else {
                // True only when nonRefundable is explicitly false; null gives false here.
                boolean freeCancellation2 = freeCancellationNonRefundable != null && freeCancellationNonRefundable == false;

                if (TextUtils.isEmpty(freeCancellation) && freeCancellation2) {
                    freeCancellationPolicy = toFormattedText(context.getString(R.string.Booking_Condition_Free_Cancellation));
                } else if (freeCancellation != null) {
                    freeCancellationPolicy = toFormattedText(context.getString(R.string.Booking_Condition_Free_Cancellation_Until_Time_Linebreak, freeCancellation));
                    // Tints in green every bold run the HTML string produced.
                    freeCancellationPolicy = highlightBoldSpans(freeCancellationPolicy, context);
                } else {
                    freeCancellationPolicy = toFormattedText(context.getString(R.string.Booking_Condition_No_Free_Cancellation));
                }
            }
        } else {
            freeCancellationPolicy = toFormattedText(context.getString(R.string.Booking_Condition_No_Free_Cancellation));
        }

        return freeCancellationPolicy;

    }

    public final CharSequence toFormattedText(String htmlText) {
        // Newlines become HTML line breaks before the conversion, so they still break lines in the
        // result.
        return HtmlSpanUtils.htmlToSpanned(htmlText.replace("\n", "<br/>"));
    }

    public final CharSequence highlightBoldSpans(CharSequence styledText, Context context) {
        // Only a Spannable is changed, in place, and returned as the same object; any other
        // CharSequence comes back untouched.
        if (styledText instanceof Spannable) {
            Spannable spannableStr = (Spannable) styledText;
            StyleSpan[] spans = spannableStr.getSpans(0,
                    styledText.length(), StyleSpan.class);
            for (StyleSpan span : spans) {
                // Only spans whose style is exactly BOLD match, so a BOLD_ITALIC span gets no
                // color.
                if (span.getStyle() == Typeface.BOLD) {
                    int start = spannableStr.getSpanStart(span);
                    int end = spannableStr.getSpanEnd(span);
                    spannableStr.setSpan(
                            new ForegroundColorSpan(ColorResolver.resolve(context, R.color.signal_green)), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return styledText;
    }

    /**
     * A "double" breakfast gives 2 whatever the occupancy; otherwise single occupancy gives 1 and
     * anything else 2.
     */
    public int getGuestCount(String occupancy, String breakfastOccupancy) {

        if ("double".equals(breakfastOccupancy)) {
            return 2;
        } else {
            return getOccupancyCode(occupancy);
        }
    }

    public HRSPrice getBreakfastPrice(String breakfastOccupancy, HRSPrice priceYieldPriceOfferNetBreakfastPrice, HRSPrice priceYieldPriceOfferBreakfastPrice, boolean isNet) {
        // Only an exclusive breakfast has its own price; isNet picks net or gross, and any other
        // breakfast occupancy logs and yields null.
        if (isExclusive(breakfastOccupancy)) {
            return isNet ? priceYieldPriceOfferNetBreakfastPrice
                    : priceYieldPriceOfferBreakfastPrice;
        } else {
            DebugLog.logDebug(TAG, "breakfast must be exclusive to get a breakfast price");
            return null;
        }
    }

    /**
     * Same as buildBreakfastOfferLabel with offerOnlyLabel false, so a surcharge comes with the
     * exclusive-breakfast wording in front.
     */
    public String getBreakfastOfferLabel(String breakfastOccupancy, HRSPrice priceYieldPriceOfferNetBreakfastPrice, HRSPrice priceYieldPriceOfferBreakfastPrice, HRSPrice priceYieldOfferTotalStayPrice, boolean noAddPrice, boolean offerExclBreakfastIncluded, boolean isNoAddPriceCorporate, Context context, boolean availabilityHotelResNetOffers) {
        return buildBreakfastOfferLabel(breakfastOccupancy, priceYieldPriceOfferNetBreakfastPrice,
                priceYieldPriceOfferBreakfastPrice, priceYieldOfferTotalStayPrice, noAddPrice,
                offerExclBreakfastIncluded, isNoAddPriceCorporate, false, context,
                availabilityHotelResNetOffers);
    }

    public String buildBreakfastOfferLabel(String breakfastOccupancy, HRSPrice priceYieldPriceOfferNetBreakfastPrice, HRSPrice priceYieldPriceOfferBreakfastPrice, HRSPrice priceYieldOfferTotalStayPrice, boolean noAddPrice, boolean offerExclBreakfastIncluded, boolean isNoAddPriceCorporate, boolean offerOnlyLabel, Context context, boolean availabilityHotelResNetOffers) {
        // offerExclBreakfastIncluded is passed as getBreakfastPrice's isNet, so it picks which
        // breakfast price is taken from the total-stay price.
        HRSPrice breakfastPrice = getBreakfastPrice(breakfastOccupancy, priceYieldPriceOfferNetBreakfastPrice,
                priceYieldPriceOfferBreakfastPrice, offerExclBreakfastIncluded);
        Price priceSum = priceCalculator.priceDifference(priceYieldOfferTotalStayPrice, breakfastPrice, availabilityHotelResNetOffers);

        String exclusiveBreakfastHint;
        // With no difference, or an amount under 0.1 (e.g. 0.05), the plain breakfast label is
        // shown, or null when isNoAddPriceCorporate is set.
        if (priceSum == null) {
            exclusiveBreakfastHint = isNoAddPriceCorporate ? null
                    : HotelUtils.getBreakfastLabel(context, breakfastOccupancy);
        } else if (priceCalculator.priceAmount(priceSum, availabilityHotelResNetOffers) < 0.1) {
            exclusiveBreakfastHint = isNoAddPriceCorporate ? null : HotelUtils.getBreakfastLabel(context, breakfastOccupancy);
        } else {
            // A real surcharge, e.g. 12.5, is formatted in the difference's currency and wrapped
            // as "(+" text ")", alone for offer-only labels or after the exclusive-breakfast
            // string and a newline.
            String formatted = priceFormatter.format(priceCalculator.priceAmount(priceSum, availabilityHotelResNetOffers), priceSum.getCurrency(), noAddPrice);
            if (offerOnlyLabel) {
                exclusiveBreakfastHint = "(+" + formatted + ")";
            } else {
                exclusiveBreakfastHint = context.getString(R.string.Hotel_Detail_Offer_Breakfast_exclusive)
                        + "\n(+" + formatted + ")";
            }
        }
        return exclusiveBreakfastHint;
    }

}
