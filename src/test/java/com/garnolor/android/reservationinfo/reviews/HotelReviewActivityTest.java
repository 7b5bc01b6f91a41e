/*
 * Robolectric tests of the hotel review form. One test reaches the form from a booking's details
 * and posts a review. The others open it directly with a hotel key and a reservation key, to check
 * that an out-of-range vote is refused and that the picked age group is sent. The last test swaps
 * the activity's submitter for a recording stub, so the request is captured instead of sent.
 */
package com.garnolor.android.reservationinfo.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelRatingSaveRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;
import com.garnolor.android.myhrs.SignedIn;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.Converter;
import unnamed.ReservationDetailIntentBuilder;
import unnamed.UseCaseExecutor;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotelReviewActivityTest {

    /** "Rate your stay" in the booking's details opens the form, and the rating is posted to the server. */
    @Test
    public void postsReviewOfStay() throws Exception {
        Application app = StartedApp.start();
        // The review action depends on a feature flag read from this preferences file. commit
        // writes the flag synchronously, so the screen sees it as soon as it is built.
        app.getSharedPreferences("prefs_feature_file_name", Context.MODE_PRIVATE).edit().putBoolean("feature_key_review_hotel", true).commit();
        // Signing in and booking first gives the details screen a real reservation, which it is
        // then opened on in history view mode.
        SignedIn.traveller(app);
        HRSHotelReservationResponse booking = Bookings.book(app);
        JoloReservationInformationActivity details = Robolectric.buildActivity(JoloReservationInformationActivity.class,
                new ReservationDetailIntentBuilder(app, booking.getReservationProcessKey(), booking.getReservationProcessPassword(),
                        "extra_view_mode_history").build()).setup().get();
        // The button appears only after the reservation loads, so waitUntil polls until it both
        // exists and is shown. isShown also requires every ancestor of the button to be visible.
        assertTrue(Bookings.waitUntil(app, () -> details.findViewById(R.id.reviewHotel) != null && details.findViewById(R.id.reviewHotel).isShown()));
        details.findViewById(R.id.reviewHotel).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertNotNull(form);

        HotelReviewActivity activity = Robolectric.buildActivity(HotelReviewActivity.class, form).setup().get();
        ((EditText) activity.findViewById(R.id.comfortFactor)).setText("3");
        ((EditText) activity.findViewById(R.id.hotelRecommendation)).setText("1");
        ((EditText) activity.findViewById(R.id.positiveHotel)).setText("Quiet room over the river");
        activity.findViewById(R.id.post_review).performClick();
        // Posting runs off the main thread, so the test waits for the form to finish before it
        // reads the latest toast.
        assertTrue(Bookings.waitUntil(app, activity::isFinishing));
        assertEquals("Review posted", ShadowToast.getTextOfLatestToast());
    }

    /** A vote out of its range marks the field and sends nothing. */
    @Test
    public void voteOutOfRangeIsRefused() throws Exception {
        Application app = StartedApp.start();
        Intent form = new Intent(app, HotelReviewActivity.class).putExtra("hotel_key", "100101").putExtra("reservation_key", "1-1");
        HotelReviewActivity activity = Robolectric.buildActivity(HotelReviewActivity.class, form).setup().get();
        ((EditText) activity.findViewById(R.id.comfortFactor)).setText("4");
        ((EditText) activity.findViewById(R.id.hotelRecommendation)).setText("1");
        // Here the comfort vote is 4, while a vote of 3 was posted in the first test. So the form
        // marks that field with an error, shows the toast and stays open.
        activity.findViewById(R.id.post_review).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(((EditText) activity.findViewById(R.id.comfortFactor)).getError());
        assertEquals("Values are not correct", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The age group picked in the form goes with the review. */
    @Test
    public void sendsPickedAgeGroup() throws Exception {
        Application app = StartedApp.start();
        Intent form = new Intent(app, HotelReviewActivity.class).putExtra("hotel_key", "100101").putExtra("reservation_key", "1-1");
        HotelReviewActivity activity = Robolectric.buildActivity(HotelReviewActivity.class, form).setup().get();
        List<Object> sent = new ArrayList<>();
        // The stub records only the parameter of the two-argument execute, since that is the call
        // the assertion expects the form to submit through. The other two methods do nothing.
        activity.reviewSubmitter = new UseCaseExecutor() {
            public <R> void execute(Converter<Unit, R> useCase) {
            }

            public <P, R> void execute(Converter<P, R> useCase, P parameter) {
                sent.add(parameter);
            }

            public <P, R> void executeUseCase(Converter<P, R> useCase, P parameter, boolean tag) {
            }
        };
        ((Spinner) activity.findViewById(R.id.personAgeTypeSpinner)).setSelection(2);
        ((EditText) activity.findViewById(R.id.comfortFactor)).setText("2");
        ((EditText) activity.findViewById(R.id.hotelRecommendation)).setText("1");
        activity.findViewById(R.id.post_review).performClick();
        // The spinner was set to position 2, and the request must carry the age type from30To39.
        // This ties the spinner's order to the values that are sent.
        assertEquals("from30To39", ((HRSMyHRSHotelRatingSaveRequest) sent.get(0)).getRatingPersonAgeType());
    }
}
