/*
 * Drives HrsRequestManager's queue of SOAP requests run by SyncService. Each enqueue returns a
 * ticket and takes a ResultReceiver that gets a result code and a bundle. Results records every
 * code as a digit and keeps the last bundle. Requests run one at a time: the next service start is
 * only issued after the running request ends. A failed request reports code 2 with an error
 * message, and the queue continues.
 */
package com.garnolor.android.common.remoteaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.garnolor.android.Bookings;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppComponentImpl;
import unnamed.ApplicationComponentHolder;
import unnamed.HrsRequestManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    /**
     * createPreferences on the component's common graph is what yields the request manager here.
     */
    static HrsRequestManager requestManager(Application app) {
        ApplicationComponentHolder holder = (ApplicationComponentHolder) ApplicationComponentHolder.Provider2.getInstance().getHolder(app);
        return ((AppComponentImpl) holder.component).common.createPreferences();
    }

    /**
     * A reservation information request is identified by process key and password; a wrong
     * password makes it fail.
     */
    static HRSHotelReservationInformationRequest information(String processKey, String password) {
        HRSHotelReservationInformationRequest request = new HRSHotelReservationInformationRequest();
        request.setReservationProcessKey(processKey);
        request.setReservationProcessPassword(password);
        return request;
    }

    /** Result codes and data that the service sent, in order. */
    static final class Results extends ResultReceiver {
        final StringBuilder codes = new StringBuilder();
        Bundle last;

        Results() {
            // Results are delivered through a main-looper handler, so they arrive only when that
            // looper runs.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Appending each code as a digit records the order: "1" is one success, "2" one
            // failure.
            codes.append(resultCode);
            last = resultData;
        }
    }

    /** A queued request is sent by the background service, and its ticket's response is reported. */
    @Test
    public void runsQueuedRequest() throws Exception {
        Application app = StartedApp.start();
        HRSHotelReservationResponse booking = Bookings.book(app);
        HrsRequestManager manager = requestManager(app);
        Results results = new Results();
        long ticket = manager.enqueue(information(booking.getReservationProcessKey(), booking.getReservationProcessPassword()), results);
        assertTrue(Bookings.waitUntil(app, () -> results.codes.length() > 0));
        assertEquals("1", results.codes.toString());
        // The result bundle carries the ticket that enqueue returned, under REQUEST_TICKET.
        assertEquals(ticket, results.last.getLong("com.garnolor.REQUEST_TICKET"));
        // The response stays retrievable from the manager by ticket after the result was sent.
        HRSHotelReservationInformationResponse response = (HRSHotelReservationInformationResponse) manager.getRequestStatus(ticket).getResponse();
        assertEquals(booking.getReservationProcessKey(), response.getReservationProcessKey());
    }

    /** One request runs at a time; a failed one reports its error and the next one still runs. */
    @Test
    public void failureReportedAndQueueGoesOn() throws Exception {
        Application app = StartedApp.start();
        HRSHotelReservationResponse booking = Bookings.book(app);
        HrsRequestManager manager = requestManager(app);
        Results failing = new Results();
        Results next = new Results();
        long failed = manager.enqueue(information(booking.getReservationProcessKey(), "wrong"), failing);
        manager.enqueue(information(booking.getReservationProcessKey(), booking.getReservationProcessPassword()), next);
        // the second waits until the first ends
        Intent first = shadowOf(app).getNextStartedService();
        assertNull(shadowOf(app).peekNextStartedService());
        // Calling onHandleIntent directly runs the first request on the test thread; its end
        // releases the second.
        Robolectric.buildService(SyncService.class, first).create().get().onHandleIntent(first);
        assertTrue(Bookings.waitUntil(app, () -> next.codes.length() > 0));
        assertEquals("2", failing.codes.toString());
        assertNotNull(failing.last.getString("com.garnolor.ERROR_MESSAGE"));
        // The failure is kept in the ticket's status as well as reported through the receiver.
        assertNotNull(manager.getRequestStatus(failed).getException());
        assertEquals("1", next.codes.toString());
    }
}
