/*
 * Fills a vertical list with the billing address of a reservation and rebuilds it on every
 * setReservationItem call. The lines are a heading, then company, first and last name joined,
 * street, postal code joined with city, and the country's ISO3 code. A null item, missing
 * reservation information or missing address hides the view and leaves it empty.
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
        // All three constructors end here, so a container inflated from XML and one created in
        // code both get vertical orientation and the same large padding on all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.large);
        setPadding(padding, padding, padding, padding);
    }

    public void setReservationItem(ReservationItem reservationItem) {
        // Clearing first means that binding the view to another reservation replaces the lines
        // instead of appending to them, and a hidden view keeps no stale lines.
        removeAllViews();
        ReservationInformation information = reservationItem != null ? reservationItem.getReservationInformation() : null;
        ReservationInformation.BillingAddressModel address = information != null ? information.getBillingAddressModel() : null;
        if (address == null) {
            setVisibility(View.GONE);
            return;
        }
        // Needed because an earlier call may have set the view to GONE.
        setVisibility(View.VISIBLE);
        ReservationSection.addText(this, getContext().getString(R.string.reservation_information_billing_address), true);
        ReservationSection.addText(this, address.getCompany(), false);
        ReservationSection.addText(this, ReservationSection.join(address.getFirstName(), address.getLastName()), false);
        ReservationSection.addText(this, address.getStreet(), false);
        ReservationSection.addText(this, ReservationSection.join(address.getPostalCode(), address.getCity()), false);
        ReservationSection.addText(this, address.getIso3Country(), false);
    }
}
