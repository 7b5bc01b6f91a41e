/*
 * Shows the card a reservation was guaranteed with and rebuilds it on every setReservationItem
 * call: a heading, the card type, the masked number, the holder and the validity. Each call clears
 * the old lines first. A missing item, missing information, missing card, or a null or empty card
 * number hides the view instead.
 */
package com.garnolor.android.reservationinfo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;

import unnamed.ReservationSection;

/**
 * The credit card a reservation was guaranteed with: card type, number, holder and validity. The
 * view is hidden for a reservation without a card.
 */
public class ReservationCreditCardViewContainer extends LinearLayout {

    public ReservationCreditCardViewContainer(Context context) {
        this(context, null);
    }

    public ReservationCreditCardViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationCreditCardViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.large);
        setPadding(padding, padding, padding, padding);
    }

    public void setReservationItem(ReservationItem reservationItem) {
        removeAllViews();
        ReservationInformation information = reservationItem != null ? reservationItem.getReservationInformation() : null;
        ReservationInformation.CreditCardModel card = information != null ? information.getCreditCard() : null;
        // Checking the number here lets mask assume a non-null string, since calling replace on a
        // null number would throw a NullPointerException.
        if (card == null || TextUtils.isEmpty(card.getNumber())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        ReservationSection.addText(this, getContext().getString(R.string.Ci_Payment_Choice_Payment_With_Credit_Card), true);
        ReservationSection.addText(this, card.getCardType(), false);
        ReservationSection.addText(this, mask(card.getNumber()), false);
        ReservationSection.addText(this, card.getHolder(), false);
        ReservationSection.addText(this, card.getValid(), false);
    }

    /**
     * Only the last four digits are shown, for example "•••• 1234".
     */
    public static String mask(String number) {
        String digits = number.replace(" ", "");
        // Spaces are stripped before counting, so "1234 5678 9012 3456" gives 16 digits and shows
        // the dots plus "3456". A string of four characters or fewer, such as "123", comes back
        // unmasked and without dots. Only spaces are removed, so dashes would count as characters.
        return digits.length() <= 4 ? digits : "•••• " + digits.substring(digits.length() - 4);
    }
}
