/*
 * Holds one ReservationHrsServiceTeamView, built in the constructor, and passes the listener and
 * hotline number straight to it. The screen can thus configure the container without touching the
 * inner view.
 */
package com.garnolor.android.reservationinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of the service team's contact on the reservation screen.
 */
public class ReservationHrsServiceTeamViewContainer extends FrameLayout {

    public final ReservationHrsServiceTeamView serviceTeamView;

    public ReservationHrsServiceTeamViewContainer(Context context) {
        this(context, null);
    }

    public ReservationHrsServiceTeamViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationHrsServiceTeamViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created here rather than inflated, so it exists once any constructor returns and both
        // setters can call it without a null check.
        serviceTeamView = new ReservationHrsServiceTeamView(context);
        addView(serviceTeamView);
    }

    public void setHrsServiceTeamCallback(ReservationHrsServiceTeamView.ServiceTeamListener listener) {
        serviceTeamView.setServiceTeamListener(listener);
    }

    public void setHotlineNumber(String number) {
        serviceTeamView.setHotlineNumber(number);
    }
}
