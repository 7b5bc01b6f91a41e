/*
 * Test helpers around the running app's own request manager. book() builds and sends a
 * reservation, picking a new date range on each call within one JVM. runStartedServices drains
 * recorded service starts and runs only SyncService's work on the calling thread. waitUntil
 * alternates main-looper idling with that draining until a condition holds. shows() searches a
 * view tree for a visible exact text.
 */
package com.garnolor.android;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnolor.android.common.remoteaccess.SyncService;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;

import java.time.LocalDate;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppComponentImpl;
import unnamed.ApplicationComponentHolder;
import unnamed.HotelRequestManager;

/**
 * Reservations for the tests of the booking screens: a booking made on the local server through the
 * app's own request manager, and a bounded wait that plays Android's part for the app's background
 * SOAP service (SyncService, which Robolectric records but does not run).
 */
public final class Bookings {

    private Bookings() {
    }

    /**
     * The casts assume the app's holder and component classes; a different component type throws
     * ClassCastException. The manager comes from the app's own component, so requests go wherever
     * the app's settings point.
     */
    public static HotelRequestManager requests(Context context) {
        ApplicationComponentHolder holder = (ApplicationComponentHolder) ApplicationComponentHolder.Provider2.getInstance().getHolder(context);
        return ((AppComponentImpl) holder.component).common.createPriceFormatter();
    }

    /** The orderer's phone number in the bookings made here. */
    public static final String PHONE = "+49 221 5550100";

    /** Stays already booked by tests: the local server lives as long as the test JVM, and its rooms run out. */
    private static int booked;

    /** Books a single room at the flexible rate of hotel 100101, two nights from 10 days ahead on, for the account logged in (if any). */
    public static HRSHotelReservationResponse book(Context context) throws Exception {
        // Each call moves the stay two nights further out: the first call books days 10 to 12 from
        // today, the second days 12 to 14, and so on. Stays booked in one JVM therefore never
        // overlap.
        int start = 10 + 2 * booked++;
        // LocalDate.toString gives ISO yyyy-MM-dd, the form used in both the offer key and the
        // criterion.
        String from = LocalDate.now().plusDays(start).toString();
        String to = LocalDate.now().plusDays(start + 2).toString();
        HRSHotelReservationRoomCriterion room = new HRSHotelReservationRoomCriterion();
        // The key joins hotel, rate, room type and the two dates with "|", and must match the from
        // and to set on the criterion below.
        room.setOfferKey("100101|FLEX|single|" + from + "|" + to);
        HRSHotelAvailRoomCriterion roomType = new HRSHotelAvailRoomCriterion();
        roomType.setRoomType("single");
        room.setRoom(roomType);
        HRSHotelReservationCriterion criterion = new HRSHotelReservationCriterion();
        criterion.setFrom(from);
        criterion.setTo(to);
        criterion.setReservationRoomCriteria(Collections.singletonList(room));
        HRSHotelPerson orderer = new HRSHotelPerson();
        orderer.setFirstName("Ann");
        orderer.setLastName("Guest");
        orderer.setEmail("ann@example.org");
        orderer.setPhone(PHONE);
        HRSHotelReservationRequest request = new HRSHotelReservationRequest();
        request.setReservationCriterion(criterion);
        request.setOrderer(orderer);
        // The cast assumes a reservation request answers with a reservation response; any other
        // result throws ClassCastException.
        return (HRSHotelReservationResponse) requests(context).performRequest(request);
    }

    /** Runs the SyncService for each start the app asked for, as Android would. */
    public static void runStartedServices(Context context) {
        Intent intent;
        // getNextStartedService removes each intent it returns, so the loop ends once the queue is
        // empty.
        while ((intent = Shadows.shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedService()) != null) {
            // Starts of any other service are consumed here and never run.
            if (SyncService.class.getName().equals(intent.getComponent().getClassName())) {
                // Only create() runs, then onHandleIntent is called on this thread directly. Each
                // request therefore finishes before the next intent is read.
                Robolectric.buildService(SyncService.class, intent).create().get().onHandleIntent(intent);
            }
        }
    }

    /** Idles the main looper and runs started services until the condition holds, for at most 20 seconds. */
    public static boolean waitUntil(Context context, BooleanSupplier condition) throws InterruptedException {
        // 400 rounds with 50 ms sleeps is about 20 seconds, not counting the work itself. A
        // condition that is already true returns at once, with no idling.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            runStartedServices(context);
            Thread.sleep(50);
        }
        // Checked once more, so a condition that turns true in the last round still counts.
        return condition.getAsBoolean();
    }

    /** Whether a text view below the view shows exactly this text. */
    public static boolean shows(View view, String text) {
        // An exact match of the whole text is required, and isShown also needs the view and all
        // its ancestors to be visible. The search is depth first and stops at the first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
