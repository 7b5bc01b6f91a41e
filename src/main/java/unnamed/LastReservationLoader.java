/*
 * Looks up the logged-in user's next stay in the reservations content provider and turns the
 * single matching row into a ParcelableBasicReservation. convert only null-checks its Unit
 * argument, builds one query with CursorQuery and maps the first row column by column. It returns
 * null when the user is logged out, when the provider returns no cursor, or when no row matches.
 * The cursor is closed on every path out of the try block, and a failure while reading is passed
 * to the close helper before being rethrown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.garnolor.android.common.model.reservation.ParcelableBasicReservation;
import com.garnolor.android.common.model.reservation.ReceptionTimes;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;

import java.util.Date;
import kotlin.Unit;

/**
 * Loads the next non-canceled reservation whose departure date has not passed yet.
 */
public final class LastReservationLoader implements Converter<Unit, BasicReservation> {

    public final Context context;
    public final MyHrsAccountManager myHrsAccountManager;

    public LastReservationLoader(Context context, MyHrsAccountManager myHrsAccountManager) {
        Preconditions2.checkNotNull(context, "context");
        Preconditions2.checkNotNull(myHrsAccountManager, "myHrsAccountManager");
        this.context = context;
        this.myHrsAccountManager = myHrsAccountManager;
    }

    @Override
    public BasicReservation convert(Unit param) {
        Preconditions2.checkNotNull(param, "param");
        if (myHrsAccountManager.isLoggedIn()) {
            ContentResolver contentResolver = context.getContentResolver();
            String today = CancellationDeadlineFormatter.format(new Date());
            CursorQuery.Builder builder = CursorQuery.newBuilder();
            // Besides every reservation column, a subquery counts favorites rows sharing the
            // reservation's hotel_key and exposes that count as is_favorite, which is mapped to
            // favorite only when it equals 1.
            builder.select("*", "(SELECT count(*) FROM favorites WHERE favorites.hotel_key = reservations.hotel_key) as is_favorite");
            // Keeps rows that are not canceled and whose departure date is today or later, and
            // requires is_non_myhrs to be either not "1" or NULL. The two alternatives are grouped
            // so the OR does not bind with the ANDs, and the NULL test is needed because a
            // comparison with NULL is never true in SQL. Sorting by earliest departure, then
            // highest process_key, with LIMIT 1 carried in the order clause, leaves at most one
            // row.
            Cursor cursor = builder
                    .column("reservation_status")
                    .notEqualTo("canceled")
                    .and()
                    .column("departure_date")
                    .greaterOrEqual(today)
                    .and()
                    .group(
                            CursorQuery
                                    .newBuilder()
                                    .column("is_non_myhrs")
                                    .notEqualTo("1")
                                    .or()
                                    .column("is_non_myhrs")
                                    .isNull()
                    )
                    .orderBy("departure_date ASC, process_key DESC LIMIT 1")
                    .build()
                    .query(contentResolver, MyHrsContentProvider.CONTENT_URI_RESERVATIONS);
            // A null cursor from the provider yields null rather than an exception.
            if (cursor != null) {
                Throwable failure = null;
                try {
                    // getColumnIndexOrThrow throws if a column is missing from the result, so
                    // every column read here must be present in what the provider returns.
                    if (cursor.moveToFirst()) {
                        return new ParcelableBasicReservation
                                .Builder()
                                .processKey(cursor.getString(cursor.getColumnIndexOrThrow("process_key")))
                                .processPassword(cursor.getString(cursor.getColumnIndexOrThrow("process_password")))
                                .arrivalDate(cursor.getString(cursor.getColumnIndexOrThrow("arrival_date")))
                                .departureDate(cursor.getString(cursor.getColumnIndexOrThrow("departure_date")))
                                .hotelName(cursor.getString(cursor.getColumnIndexOrThrow("hotel_name")))
                                .hotelKey(cursor.getString(cursor.getColumnIndexOrThrow("hotel_key")))
                                .city(cursor.getString(cursor.getColumnIndexOrThrow("city")))
                                .district(cursor.getString(cursor.getColumnIndexOrThrow("district")))
                                .street(cursor.getString(cursor.getColumnIndexOrThrow("street")))
                                .mainMediaUrl(cursor.getString(cursor.getColumnIndexOrThrow("main_media_url")))
                                .category(cursor.getInt(cursor.getColumnIndexOrThrow("category")))
                                .receptionTimes(new ReceptionTimes(
                                        cursor.getString(cursor.getColumnIndexOrThrow("reception1from")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("reception1to")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("reception2from")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("reception2to")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend1from")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend1to")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend2from")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend2to"))
                                ))
                                .favorite(cursor.getInt(cursor.getColumnIndexOrThrow("is_favorite")) == 1)
                                .conichiHotel(cursor.getString(cursor.getColumnIndexOrThrow("conichi_hotel")))
                                .reservationStatus(cursor.getString(cursor.getColumnIndexOrThrow("reservation_status")))
                                .checkInEarliestTime(cursor.getString(cursor.getColumnIndexOrThrow("check_in_earliest_time")))
                                .fromDatabase(true)
                                .build();
                    }
                    return null;
                } catch (Throwable t) {
                    // The failure is kept so closeFinally can take it into account while closing,
                    // and it is then rethrown unchanged.
                    failure = t;
                    throw t;
                } finally {
                    CursorUtils.closeFinally(cursor, failure);
                }
            }
            return null;
        } else {
            // Logged-out users get null without any query being made.
            return null;
        }
    }

}
