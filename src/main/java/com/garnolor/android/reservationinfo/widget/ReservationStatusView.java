/*
 * Shows a reservation's process number, access code, status text, booking date and contact email,
 * each in its own text view, all found once when the view is built. setReservationItem stores the
 * item and refreshes every field through updateContent. Each field is filled only when the nested
 * data it reads is present; otherwise the view keeps whatever text it already had.
 */
package com.garnolor.android.reservationinfo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.model.myhrs.ReservationItem;

import unnamed.HotelUtils;

public class ReservationStatusView extends FrameLayout {

    public ReservationItem reservationItem;
    public TextView processNumberView, accessCodeView, statusView, bookingDateView, emailView;

    public ReservationStatusView(Context context) {
        this(context, null);
    }

    public ReservationStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.jolo_reservation_status_view, this);
        bindViews(rootView);
    }

    /**
     * Looks up the five value views by id in the inflated layout; updateContent writes only into
     * these references.
     */
    public final void bindViews(View rootView) {
        if (rootView == null) {
            return;
        }

        processNumberView = (TextView) rootView.findViewById(R.id.reservation_status_process_number_value);
        accessCodeView = (TextView) rootView.findViewById(R.id.reservation_status_access_code_value);
        statusView = (TextView) rootView.findViewById(R.id.reservation_status_value);
        bookingDateView = (TextView) rootView.findViewById(R.id.reservation_booking_date_value);
        emailView = (TextView) rootView.findViewById(R.id.reservation_email_value);
    }

    public void setReservationItem(ReservationItem reservationItem) {
        this.reservationItem = reservationItem;
        updateContent();
    }

    public final void updateContent() {
        ReservationItem reservationItem = this.reservationItem;
        // Status fields are written only when the item has a status object; the email block below
        // is checked on its own, so an item without a status can still show an email.
        if (reservationItem != null && reservationItem.getReservationStatus() != null) {
            processNumberView.setText(this.reservationItem.getReservationStatus().getProcessNumber());
            accessCodeView.setText(this.reservationItem.getReservationStatus().getAccessCode());
            statusView.setText(HotelUtils.getReservationStatusText(getContext(), this.reservationItem.getReservationStatus().getStatus()));
            // The booking date is shown only when the details, the booking data and the date are
            // all non-null; if any of them is missing, the date view is set to GONE instead.
            if (this.reservationItem.getReservationDetails() != null && this.reservationItem.getReservationDetails().getBookingData() != null
                    && this.reservationItem.getReservationDetails().getBookingData().getBookingDate() != null) {
                // HotelUtils formats the date, given whether the context uses the default
                // language.
                String bookingDate = HotelUtils.formatIsoDateLocalized(HotelUtils.isDefaultLanguage(getContext()), this.reservationItem.getReservationDetails().getBookingData().getBookingDate());
                bookingDateView.setText(bookingDate);
            } else {
                bookingDateView.setVisibility(View.GONE);
            }
        }

        // A null or empty email leaves the earlier text in emailView unchanged.
        if (reservationItem != null && reservationItem.getReservationDetails() != null && this.reservationItem.getReservationDetails().getContact() != null) {
            String email = this.reservationItem.getReservationDetails().getContact().getEmail();
            if (!TextUtils.isEmpty(email)) {
                emailView.setText(email);
            }
        }
    }
}
