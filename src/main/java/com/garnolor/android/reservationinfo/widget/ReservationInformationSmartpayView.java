/*
 * Inflates a layout into this frame and gives two step text views in it a BulletSpan over their
 * whole text, with the span's gap taken from the bullet_gap dimension. Every constructor ends in
 * initView, so this happens once, when the view is built.
 */
package com.garnolor.android.reservationinfo.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnolor.android.R;

import unnamed.BulletSpan;

public class ReservationInformationSmartpayView extends FrameLayout {

    public ReservationInformationSmartpayView(Context context) {
        this(context, null);
    }

    public ReservationInformationSmartpayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationInformationSmartpayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this frame and this
        // frame's findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.reservation_information_smartpay, this, true);

        final TextView firstStep = (TextView) findViewById(R.id.smartpay_reservation_information_first_step);
        addBullets(firstStep);
        final TextView secondStep = (TextView) findViewById(R.id.smartpay_reservation_information_second_step);
        addBullets(secondStep);
    }

    /**
     * Replaces the view's text with a spannable copy whose span runs from index 0 to its length,
     * so an empty text gets a zero-length span; getDimensionPixelSize turns the gap into whole
     * pixels.
     */
    public final void addBullets(TextView textView) {
        final CharSequence text = textView.getText();
        final SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new BulletSpan(getResources().getDimensionPixelSize(R.dimen.bullet_gap)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
