/*
 * Tests the reservation sync against the local server. A receiver on the local broadcast manager
 * collects the SYNC_FINISHED broadcasts for one action, and SyncManager starts that action. The
 * test waits for the first broadcast, then reads its result and error extras, the last sync time
 * and the rows stored in the content provider. The receiver is always registered before startSync,
 * so a sync that ends quickly is not missed.
 */
package com.garnolor.android.myhrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garnolor.android.Bookings;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SyncManager;

@RunWith(RobolectricTestRunner.class)
public class MyHrsSyncServiceTest {

    /**
     * The same string starts the sync and is matched against the action extra of the finished
     * broadcast.
     */
    static final String RESERVATIONS = "com.garnolor.android.intent.action.SYNC_MY_HRS_RESERVATIONS";

    /** The SYNC_FINISHED broadcasts of one action. */
    static List<Intent> finished(Context context, String action) {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Calling equals on the non-null action means a broadcast with no action extra, or
                // another sync's action, is simply not added.
                if (action.equals(intent.getStringExtra("com.garnolor.android.intent.action.SYNC_FINISHED.action"))) {
                    received.add(intent);
                }
            }
        }, new IntentFilter("com.garnolor.android.intent.action.SYNC_FINISHED"));
        return received;
    }

    /** The background sync stores the account's bookings on the device and announces its end. */
    @Test
    public void storesAccountBookings() throws Exception {
        Application app = StartedApp.start();
        SignedIn.traveller(app);
        HRSHotelReservationResponse booking = Bookings.book(app);
        // Registered before startSync so the end of the sync cannot arrive before anyone listens.
        List<Intent> finished = finished(app, RESERVATIONS);
        SyncManager syncManager = new SyncManager(app);
        syncManager.startSync(RESERVATIONS);
        assertTrue(Bookings.waitUntil(app, () -> !finished.isEmpty()));
        // The default of false makes a broadcast with no result extra fail here.
        assertTrue(finished.get(0).getBooleanExtra("com.garnolor.android.intent.action.SYNC_FINISHED.result", false));
        // A successful sync records a last sync time greater than zero.
        assertTrue(syncManager.getLastSyncTime(RESERVATIONS) > 0);
        // Selects the stored reservation by the process key of the booking made above. moveToFirst
        // is false when no row was stored, and try-with-resources closes the cursor.
        try (Cursor stored = app.getContentResolver().query(MyHrsContentProvider.RESERVATIONS_URI, null,
                "process_key = ?", new String[] {booking.getReservationProcessKey()}, null)) {
            assertTrue(stored.moveToFirst());
            assertEquals("Rheinblick Hotel", stored.getString(stored.getColumnIndexOrThrow("hotel_name")));
        }
    }

    /** A sync the server refuses (no one logged in) ends with a failure and its error code. */
    @Test
    public void refusedSyncReportsError() throws Exception {
        Application app = StartedApp.start();
        List<Intent> finished = finished(app, RESERVATIONS);
        SyncManager syncManager = new SyncManager(app);
        syncManager.startSync(RESERVATIONS);
        assertTrue(Bookings.waitUntil(app, () -> !finished.isEmpty()));
        // The default of true makes a missing result extra fail, so only an explicit false passes.
        assertFalse(finished.get(0).getBooleanExtra("com.garnolor.android.intent.action.SYNC_FINISHED.result", true));
        assertTrue(finished.get(0).hasExtra("com.garnolor.android.intent.action.SYNC_FINISHED.error"));
        // After the refused sync the last sync time stays zero.
        assertEquals(0, syncManager.getLastSyncTime(RESERVATIONS));
    }
}
