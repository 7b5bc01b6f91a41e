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
 * The address a reservation's invoice goes to, one line each for company, name, street and town.
 * The view is hidden for a reservation without a billing address.
 */
public class ReservationBillingAddressViewContainer extends LinearLayout {

    public ReservationBillingAddressViewContainer(Context context) {
        this(context, null);
    }

    public ReservationBillingAddressViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationBillingAddressViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setReservationItem(ReservationItem reservationItem) {
        removeAllViews();
        ReservationInformation information = reservationItem != null ? reservationItem.getReservationInformation() : null;
        ReservationInformation.BillingAddressModel address = information != null ? information.getBillingAddressModel() : null;
        if (address == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        addLine(getContext().getString(R.string.reservation_information_billing_address), true);
        addLine(address.getCompany(), false);
        addLine(join(address.getFirstName(), address.getLastName()), false);
        addLine(address.getStreet(), false);
        addLine(join(address.getPostalCode(), address.getCity()), false);
        addLine(address.getIso3Country(), false);
    }

    /**
     * The non-empty parts, separated by a space.
     */
    public static String join(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        return TextUtils.isEmpty(second) ? first : first + " " + second;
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
