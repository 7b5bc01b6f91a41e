/*
 * Builds a vertical block in code with a bold title, a hotline text and two buttons, and forwards
 * taps to a single ServiceTeamListener that the host sets. Both click handlers go through
 * ClickListeners.debounce and read listener only when a tap arrives. The listener can therefore be
 * set or replaced after construction, and a tap with no listener does nothing. The hotline line
 * stays empty until setHotlineNumber fills it.
 */
package com.garnolor.android.reservationinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;

import unnamed.ClickListeners;
import unnamed.TextStyler;

/**
 * The service team's contact for questions about a booking: its hotline number, a button that
 * calls it and one that writes it an e-mail.
 */
public class ReservationHrsServiceTeamView extends LinearLayout {

    public final TextView hotlineText;
    public final Button callButton;
    public final Button emailButton;
    /**
     * May stay null; it is looked up on each tap and never captured when the buttons are built.
     */
    public ServiceTeamListener listener;

    public interface ServiceTeamListener {
        void onCallServiceTeam();

        /**
         * @param anchor the e-mail button, for a menu of the kinds of question
         */
        void onEmailServiceTeam(View anchor);
    }

    public ReservationHrsServiceTeamView(Context context) {
        this(context, null);
    }

    public ReservationHrsServiceTeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationHrsServiceTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.large);
        setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        TextStyler.setTextAppearance(title, R.style.Jolo_TextAp_Dyn_Small_Bold_DarkGrey);
        title.setText(R.string.reservation_information_service_team_title);
        addView(title);

        hotlineText = new TextView(context);
        addView(hotlineText);

        callButton = new Button(context);
        callButton.setText(R.string.Reservation_CallHotline);
        callButton.setOnClickListener(ClickListeners.debounce(v -> {
            if (listener != null) {
                listener.onCallServiceTeam();
            }
        }));
        addView(callButton);

        emailButton = new Button(context);
        // The screen finds this button by its id to reopen the e-mail menu after a recreation.
        emailButton.setId(R.id.reservation_hrs_service_email);
        emailButton.setText(R.string.reservation_information_service_team_email);
        emailButton.setOnClickListener(ClickListeners.debounce(v -> {
            if (listener != null) {
                // v is the clicked view, so the anchor handed on is always emailButton itself.
                listener.onEmailServiceTeam(v);
            }
        }));
        addView(emailButton);
    }

    public void setServiceTeamListener(ServiceTeamListener listener) {
        this.listener = listener;
    }

    public void setHotlineNumber(String number) {
        // The number fills the format argument of the resource text, so the surrounding wording
        // comes from resources; a later call replaces the whole line.
        hotlineText.setText(getContext().getString(R.string.reservation_information_service_team_text, number));
    }
}
