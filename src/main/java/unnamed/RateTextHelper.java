/*
 * Static helpers that turn an HRSHotelOfferDetail into display text. toRateLabelType picks a label
 * number from the offer's flags, and getRateLabelRes folds its no-label result into LABEL_NONE.
 * toConditions builds localized condition strings, which buildConditions later joins into one
 * styled text. formatPrice inserts a formatted amount into a string resource. No state is kept,
 * and the private constructor stops instantiation.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.ResourceProvider;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts of a room rate: its conditions, its price and its label.
 */
public final class RateTextHelper {

    /**
     * Rate labels, numbered as PriceLabelView's label types (a rate label view shows the label of
     * that number); -1 is a rate without a label.
     */
    public static final int LABEL_NONE = 0;
    public static final int LABEL_COMPANY_CONTRACT = 3;
    public static final int LABEL_COMPANY_RATE = 4;
    public static final int LABEL_COMPANY_DISCOUNT = 5;
    public static final int LABEL_EXCLUSIVE_PRICE = 7;
    public static final int LABEL_HOT_TARIF = 8;
    public static final int LABEL_HRS_DEAL = 9;

    private RateTextHelper() {
    }

    /**
     * The label a rate view shows for the rate's label type.
     */
    public static int getRateLabelRes(int rateLabelType) {
        // Any negative type, such as the -1 that toRateLabelType returns for an offer with no flag
        // set, becomes LABEL_NONE (0). Zero and positive types pass through unchanged.
        return rateLabelType < 0 ? LABEL_NONE : rateLabelType;
    }

    /**
     * The label of an offer: deals first, then the member price, then the company's rates.
     */
    public static int toRateLabelType(HRSHotelOfferDetail offer) {
        // The checks run in a fixed order and the first true flag wins, so an offer that is both
        // an HRS deal and a negotiated rate gets LABEL_HRS_DEAL. Boolean.TRUE.equals treats a null
        // flag as false.
        if (Boolean.TRUE.equals(offer.getHrsDeal())) {
            return LABEL_HRS_DEAL;
        }
        if (Boolean.TRUE.equals(offer.getHotDeal())) {
            return LABEL_HOT_TARIF;
        }
        if (Boolean.TRUE.equals(offer.getExclusiveRate())) {
            return LABEL_EXCLUSIVE_PRICE;
        }
        if (Boolean.TRUE.equals(offer.getCustomerContract())) {
            return LABEL_COMPANY_CONTRACT;
        }
        if (Boolean.TRUE.equals(offer.getNegotiatedRate())) {
            return LABEL_COMPANY_RATE;
        }
        if (Boolean.TRUE.equals(offer.getCorporateClubRate())) {
            return LABEL_COMPANY_DISCOUNT;
        }
        // Reached when no flag is true, including when all are null; getRateLabelRes turns this -1
        // into LABEL_NONE.
        return -1;
    }

    /**
     * The conditions of an offer, one text each: cancellation, prepayment and guarantee.
     */
    public static ArrayList<String> toConditions(Context context, HRSHotelOfferDetail offer) {
        // The list always gets exactly three entries, in this order: cancellation, prepayment,
        // then card guarantee or payment at the hotel.
        final ArrayList<String> conditions = new ArrayList<>();
        if (Boolean.TRUE.equals(offer.getCancelable())) {
            // A cancelable offer names its deadline when one is known, formatted according to the
            // context's language setting; without a deadline the generic free-cancellation text is
            // used.
            conditions.add(offer.getCancellationDeadline() != null
                    ? context.getString(R.string.Booking_Condition_Free_Cancellation_Until_Time_Linebreak,
                            CancellationDeadlineFormatter.format(HotelUtils.isDefaultLanguage(context), offer.getCancellationDeadline(), true, context))
                    : context.getString(R.string.Booking_Condition_Free_Cancellation));
        } else {
            conditions.add(context.getString(R.string.Booking_Condition_No_Free_Cancellation));
        }
        // Prepayment counts only for a non-null percentage above zero, so both null and 0 give the
        // no-prepayment text.
        conditions.add(context.getString(offer.getAveragePrepaymentPercent() != null && offer.getAveragePrepaymentPercent() > 0
                ? R.string.Booking_Condition_Prepayment : R.string.Booking_Condition_No_Prepayment));
        // Either credit-card-only or guaranteed-only reservation means a card is required, and the
        // text then also says whether the security code is needed; otherwise the offer is paid at
        // the hotel.
        if (Boolean.TRUE.equals(offer.getCreditCardReservationOnly()) || Boolean.TRUE.equals(offer.getGuaranteedReservationOnly())) {
            conditions.add(context.getString(Boolean.TRUE.equals(offer.getCreditCardSecurityCodeRequired())
                    ? R.string.Booking_Condition_With_CC_CVC_needed : R.string.Booking_Condition_With_CC));
        } else {
            conditions.add(context.getString(R.string.Booking_Condition_Payment_At_Hotel));
        }
        return conditions;
    }

    /**
     * The conditions, one a line, with their bold parts; without any, whether the rate can be
     * cancelled for free.
     */
    public static CharSequence buildConditions(List<String> conditions, boolean flexible, ResourceProvider resources) {
        final SpannableStringBuilder text = new SpannableStringBuilder();
        // A null or empty list falls back to a single cancellation text chosen by the flexible
        // flag.
        if (conditions == null || conditions.isEmpty()) {
            text.append(resources.getString(flexible ? R.string.Booking_Condition_Free_Cancellation
                    : R.string.Booking_Condition_No_Free_Cancellation));
            return text;
        }
        for (String condition : conditions) {
            // The separator goes only between entries, so there is no leading or trailing newline;
            // for example, three conditions get two line breaks.
            if (text.length() > 0) {
                text.append('\n');
            }
            // Newlines inside a condition become <br> before parsing, because HTML parsing would
            // otherwise collapse them into spaces. Markup such as bold becomes spans in the
            // result.
            text.append(Html.fromHtml(condition.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY));
        }
        return text;
    }

    /**
     * The price put into the text of that resource, e.g. "119,00 € per night".
     */
    public static String formatPrice(int textRes, double amount, String currency, ResourceProvider resources,
                                     PriceFormatter priceFormatter) {
        // The formatter renders the amount with its currency, and that string fills the resource's
        // format argument.
        return resources.getFormattedString(textRes, priceFormatter.format(amount, currency));
    }
}
