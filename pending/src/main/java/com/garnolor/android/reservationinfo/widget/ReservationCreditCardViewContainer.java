package com.garnolor.android.reservationinfo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;

import unnamed.TextStyler;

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
    }

    public void setReservationItem(ReservationItem reservationItem) {
        removeAllViews();
        ReservationInformation information = reservationItem != null ? reservationItem.getReservationInformation() : null;
        ReservationInformation.CreditCardModel card = information != null ? information.getCreditCard() : null;
        if (card == null || TextUtils.isEmpty(card.getNumber())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        addLine(getContext().getString(R.string.Ci_Payment_Choice_Payment_With_Credit_Card), true);
        addLine(card.getCardType(), false);
        addLine(mask(card.getNumber()), false);
        addLine(card.getHolder(), false);
        addLine(card.getValid(), false);
    }

    /**
     * Only the last four digits are shown, for example "•••• 1234".
     */
    public static String mask(String number) {
        String digits = number.replace(" ", "");
        return digits.length() <= 4 ? digits : "•••• " + digits.substring(digits.length() - 4);
    }

    public final void addLine(String text, boolean title) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView line = new TextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.small);
        line.setPadding(padding * 2, title ? padding * 2 : 0, padding * 2, padding);
        TextStyler.setTextAppearance(line, title ? R.style.Jolo_TextAp_Dyn_Small_Bold_DarkGrey : R.style.Jolo_TextAp_Dyn_Small_DarkBlue);
        line.setText(text);
        addView(line);
    }
}
