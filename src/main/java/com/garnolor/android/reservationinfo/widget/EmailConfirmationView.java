/*
 * A TextView that fills in the booker's e-mail address from a reservation item and hides itself
 * when there is none.
 */
package com.garnolor.android.reservationinfo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;

/**
 * Tells the booker that the confirmation of a fresh booking went to their e-mail address.
 */
public class EmailConfirmationView extends TextView {

    public EmailConfirmationView(Context context) {
        // All constructors end in the three-argument one, with defStyleAttr 0 when not given.
        this(context, null);
    }

    public EmailConfirmationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmailConfirmationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the booker's address; without one the view is hidden.
     */
    public void setReservationItem(ReservationItem reservationItem) {
        ReservationInformation information = reservationItem != null ? reservationItem.getReservationInformation() : null;
        // A null item, information, orderer or e-mail, or an empty address, each leads to the
        // hidden state below.
        String email = information != null && information.getOrdererModel() != null ? information.getOrdererModel().getEmail() : null;
        if (TextUtils.isEmpty(email)) {
            setVisibility(View.GONE);
            return;
        }
        setText(getContext().getString(R.string.reservation_information_email_confirmation, email));
        // Set explicitly because an earlier call without an address may have hidden the view.
        setVisibility(View.VISIBLE);
    }
}
