/*
 * Static helpers that the booking tests chain in order. offers asks the local server for a hotel's
 * prices, offerKey picks one offer from them, and open builds JoloBookingMaskActivity from those
 * offers as the hotel details screen would. fillOrderer and form reach into the opened mask, book
 * submits it, and booked reads the resulting booking back from the server. The helpers keep no
 * state of their own: the request client is taken from the started app on each call, and every
 * wait goes through waitUntil.
 */
package com.garnolor.android.reservationmask;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationInformationRoomDetail;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.widget.PhoneNumberView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AppComponentImpl2;
import unnamed.BundleUtils;
import unnamed.DependencyGraph;
import unnamed.HotelRequestManager;
import unnamed.HotelUtils;
import unnamed.JoloBookingMaskFragment;
import unnamed.OfferKey;

/**
 * The booking side of a started app for the booking tests: a hotel's offers from the local server
 * through the app's own request client, the booking mask opened with them as the hotel details open
 * it, the orderer's data, and a bounded wait that runs the started services as Android would.
 */
public final class BookingMask {

    private BookingMask() {
    }

    /**
     * Takes the app's component from its dependency graph and returns the request client that
     * createPriceFormatter gives. Every server request in these helpers goes through it, so they
     * use the app's own client setup.
     */
    public static HotelRequestManager client(Application app) {
        return ((AppComponentImpl2) ((DependencyGraph) DependencyGraph.Companion.getInstance().getHolder(app)).component)
                .createPriceFormatter();
    }

    /** The hotel's offers for one single room, two nights from next week. */
    public static HRSHotelDetailAvailResponse offers(Application app, String hotelKey) throws Exception {
        Calendar arrival = Calendar.getInstance();
        // For a run on day 10 of the year, arrival is day 17 and departure day 19, two nights;
        // cloning keeps the two Calendar objects independent.
        arrival.add(Calendar.DAY_OF_YEAR, 7);
        Calendar departure = (Calendar) arrival.clone();
        departure.add(Calendar.DAY_OF_YEAR, 2);
        HRSHotelAvailCriterion criterion = new HRSHotelAvailCriterion();
        criterion.setFrom(HotelUtils.formatIsoDate(arrival));
        criterion.setTo(HotelUtils.formatIsoDate(departure));
        HRSHotelAvailRoomCriterion room = new HRSHotelAvailRoomCriterion();
        // Room id 1 is the same id that open puts into the OfferKey of the chosen offer.
        room.setId(1);
        room.setRoomType("single");
        criterion.setRoomCriteria(Collections.singletonList(room));
        HRSHotelDetailAvailRequest request = new HRSHotelDetailAvailRequest();
        request.setHotelKey(hotelKey);
        request.setAvailCriterion(criterion);
        return (HRSHotelDetailAvailResponse) client(app).performRequest(request);
    }

    /** The key of the room's offer whose rate is the given one. */
    public static String offerKey(HRSHotelDetailAvailResponse offers, String rateKey) {
        // Only the first room's offers are searched, which is the only room the request asked for.
        for (HRSHotelOfferDetail offer : offers.getDetailAvailHotelOffer().getRoomOfferDetails().get(0).getOfferDetails()) {
            // The bars around the rate key stop it from matching inside a longer key part: rate
            // key "1" matches "|1|" but not "|12|".
            if (offer.getOfferKey().contains("|" + rateKey + "|")) {
                return offer.getOfferKey();
            }
        }
        // An unknown rate fails the test here instead of opening the mask without a selection.
        throw new AssertionError("no offer of rate " + rateKey);
    }

    /** The mask for these offers; with a rate key, that rate's offer is the chosen one. */
    public static ActivityController<JoloBookingMaskActivity> open(Application app, HRSHotelDetailAvailResponse offers, String rateKey) {
        Intent intent = new Intent(app, JoloBookingMaskActivity.class);
        BundleUtils.putObjectExtra(intent, offers, "extra_hotelDetailAvailResponse");
        // Without a rate key no selection extra is set, so the mask opens with no offer chosen by
        // the test.
        if (rateKey != null) {
            BundleUtils.putObjectExtra(intent, Collections.singletonList(new OfferKey(1, offerKey(offers, rateKey))), "EXTRA_SELECTED_ROOM_OFFERS");
        }
        ActivityController<JoloBookingMaskActivity> controller = Robolectric.buildActivity(JoloBookingMaskActivity.class, intent).setup();
        // Runs work posted during setup, so the mask's fragment is in place before the caller
        // looks it up with form.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    public static JoloBookingMaskFragment form(JoloBookingMaskActivity activity) {
        // Returns null until the fragment tagged with its logTag has been added, which is why open
        // idles the looper.
        return (JoloBookingMaskFragment) activity.getSupportFragmentManager().findFragmentByTag(JoloBookingMaskFragment.logTag);
    }

    /**
     * Fills in the orderer's name, email and phone with fixed values; only the email is chosen by
     * the caller.
     */
    public static void fillOrderer(JoloBookingMaskActivity activity, String email) {
        ((EditText) activity.findViewById(R.id.booking_mask_orderer_firstName)).setText("Ada");
        ((EditText) activity.findViewById(R.id.booking_mask_orderer_lastName)).setText("Lovelace");
        ((EditText) activity.findViewById(R.id.booking_mask_orderer_email)).setText(email);
        ((PhoneNumberView) activity.findViewById(R.id.booking_mask_orderer_phone)).getPhoneNumberEditText().setText("2215550199");
    }

    /** Submits the form and returns the confirmation that the app opens for the booking made. */
    public static Intent book(Application app, JoloBookingMaskActivity activity) throws Exception {
        activity.findViewById(R.id.booking_mask_book_button).performClick();
        // The mask finishing marks the booking as done; if it is still open when the wait ends,
        // the test fails with this message.
        if (!waitUntil(activity::isFinishing)) {
            throw new AssertionError("the booking form stays open");
        }
        // Read from the application's shadow; this is null if the app started no activity.
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** The first room of the booking a confirmation names, as the server keeps it. */
    public static HRSHotelReservationInformationRoomDetail booked(Application app, Intent confirmation) throws Exception {
        // The confirmation's key and password extras are what the server needs to find the
        // booking; only the first room's details are returned.
        return ((HRSHotelReservationInformationResponse) client(app).performRequest(new HRSHotelReservationInformationRequest(
                confirmation.getStringExtra("extra_process_key"), confirmation.getStringExtra("extra_process_pw"))))
                .getReservationInformationRoomDetails().get(0);
    }

    /**
     * Runs the services the app started (Robolectric starts none) and idles the main looper with its
     * clock, until the condition holds, for at most 200 rounds (some 15 seconds).
     */
    public static boolean waitUntil(BooleanSupplier done) throws Exception {
        // Each round runs the app's started services, moves the main looper's clock on by 200 ms,
        // and sleeps 50 ms of real time for background threads. 200 rounds give 40 s of looper
        // time and at least 10 s of real sleep.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            StartedApp.runStartedServices(RuntimeEnvironment.getApplication());
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // The condition is checked once more at the end, so a result reached in the last round
        // still counts.
        return done.getAsBoolean();
    }
}
