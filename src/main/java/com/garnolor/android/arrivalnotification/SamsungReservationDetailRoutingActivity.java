/*
 * Passes the extras processKey and processPwd, which are null when absent, to
 * ReservationDetailIntentBuilder with the notification view mode. It then starts the intent that
 * the builder returns and finishes straight away, so the routing screen is never left on the back
 * stack.
 */
package com.garnolor.android.arrivalnotification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ReservationDetailIntentBuilder;

/**
 * The target of the details action of the arrival notification on a Samsung wearable: opens the
 * reservation of the process key and password that the action carries, and closes itself.
 */
public class SamsungReservationDetailRoutingActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ReservationDetailIntentBuilder builder = new ReservationDetailIntentBuilder(this,
                intent.getStringExtra("processKey"), intent.getStringExtra("processPwd"), "extra_view_mode_notification");
        startActivity(builder.build());
        finish();
    }
}
