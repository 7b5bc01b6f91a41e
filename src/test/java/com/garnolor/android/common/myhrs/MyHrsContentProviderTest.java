/*
 * Exercises MyHrsContentProvider through a ContentResolver. A booking row is listed with a
 * favorite flag joined from the favorites table. An open list cursor is notified when a related
 * table changes. Deleting a booking also deletes its rooms and their guests. A batch with one
 * failing operation stores none of its rows. Two helpers count a URI's rows and build
 * ContentValues from alternating key/value strings.
 */
package com.garnolor.android.common.myhrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.garnolor.android.StartedApp;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppFlags;

@RunWith(RobolectricTestRunner.class)
public class MyHrsContentProviderTest {

    /**
     * The try-with-resources closes the cursor even if getCount throws.
     */
    static int count(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Even indexes are keys and odd ones values, all stored as strings; an odd-length argument
     * list throws ArrayIndexOutOfBoundsException on the last pairs[i + 1].
     */
    static ContentValues values(String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        return values;
    }

    /** The bookings list marks a booking whose hotel is a favorite, and a watching list hears of changes to any table. */
    @Test
    public void bookingListJoinsFavorites() throws Exception {
        Application app = StartedApp.start();
        ContentResolver resolver = app.getContentResolver();
        // A departure one day (86,400,000 ms) after now keeps the booking current, which the
        // is_current check below expects to be 1.
        resolver.insert(MyHrsContentProvider.RESERVATIONS, values("process_key", "1", "hotel_key", "100101", "departure_date_in_millis",
                String.valueOf(System.currentTimeMillis() + 86_400_000L)));
        // Kept open so that its observer can hear later changes; it is closed before the fresh
        // query.
        Cursor list = resolver.query(MyHrsContentProvider.RESERVATIONS_URI, null, null, null, null);
        boolean[] changed = {false};
        list.registerContentObserver(new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        // Inserting into a different table must still notify the reservations list, since that
        // list joins favorites.
        resolver.insert(MyHrsContentProvider.FAVORITES_URI, values("hotel_key", "100101", "hotel_name", "Rheinblick Hotel"));
        ShadowLooper.idleMainLooper();
        assertTrue(changed[0]);
        list.close();
        try (Cursor cursor = resolver.query(MyHrsContentProvider.RESERVATIONS_URI, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The favorite's hotel_key 100101 matches the booking's, so the join marks it.
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("is_favorite")));
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("is_current")));
        }
    }

    /** Deleting a booking deletes its rooms and their guests; a failing batch stores none of its rows. */
    @Test
    public void deletesChildrenAndBatchesAtomically() throws Exception {
        Application app = StartedApp.start();
        ContentResolver resolver = app.getContentResolver();
        // parseId reads the new row's _id from the URI that insert returns; children refer to it
        // by their fk columns.
        long reservation = ContentUris.parseId(resolver.insert(MyHrsContentProvider.RESERVATIONS, values("process_key", "1")));
        long room = ContentUris.parseId(resolver.insert(MyHrsContentProvider.ROOMS, values("fk_reservation_id", String.valueOf(reservation))));
        resolver.insert(MyHrsContentProvider.ROOM_GUESTS, values("fk_reservationroomdetailmodel_id", String.valueOf(room), "lastname", "Guest"));
        resolver.delete(MyHrsContentProvider.RESERVATIONS, "_id = ?", new String[] {String.valueOf(reservation)});
        // Both child tables are empty after only the reservation was deleted, which shows the
        // cascade.
        assertEquals(0, count(resolver, MyHrsContentProvider.ROOMS));
        assertEquals(0, count(resolver, MyHrsContentProvider.ROOM_GUESTS));

        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        batch.add(ContentProviderOperation.newInsert(MyHrsContentProvider.RESERVATIONS).withValues(values("process_key", "2")).build());
        // A URI under the provider's authority with an unknown path makes the batch fail after the
        // valid insert.
        batch.add(ContentProviderOperation.newInsert(Uri.parse("content://" + AppFlags.AUTHORITY + "/unknown")).withValues(values("a", "b")).build());
        try {
            resolver.applyBatch(AppFlags.AUTHORITY, batch);
            fail();
        } catch (IllegalArgumentException expected) {
            // The earlier insert of process_key 2 was rolled back, so the table stays empty.
            assertEquals(0, count(resolver, MyHrsContentProvider.RESERVATIONS));
        }
    }
}
