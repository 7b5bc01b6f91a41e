/*
 * A static front onto TrackingParams for the booking and reservation screens. Every read and write
 * is passed through, so both names share one set of values. put, setValue and setVariable all
 * store a value in the same way, and a null value removes the key. The session id is a random UUID
 * made once when the class is loaded, so it stays the same for the life of the process and changes
 * in a new one.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.model.myhrs.HotelModel;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.ReservationModel;

import java.util.UUID;

/**
 * The tracking parameters under the names the booking and reservation screens use: values go to
 * TrackingParams; the session id names the tracking session of the process.
 */
public final class TrackingKeys {
    public static final String SESSION_ID = UUID.randomUUID().toString();

    private TrackingKeys() {
    }

    public static void init(Context context) {
        TrackingParams.init(context);
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static String getValue(String key) {
        return TrackingParams.getValue(key);
    }

    public static void put(String key, String value) {
        TrackingParams.put(key, value);
    }

    public static void setValue(String key, String value) {
        TrackingParams.put(key, value);
    }

    public static void setVariable(String key, String value) {
        TrackingParams.put(key, value);
    }

    /**
     * The reservation shown: its process number, hotel and stay.
     */
    public static void setReservation(ReservationItem reservationItem) {
        // Each field is put even when its source is missing, and a null removes the key, so values
        // of a previously shown reservation do not linger.
        ReservationModel reservation = reservationItem.getReservationModel();
        HotelModel hotel = reservationItem.getHotel();
        TrackingParams.put("reservationProcessNumber", reservation != null ? reservation.getProcessKey() : null);
        TrackingParams.put("reservationArrivalDate", reservation != null ? reservation.getArrivalDate() : null);
        TrackingParams.put("reservationDepartureDate", reservation != null ? reservation.getDepartureDate() : null);
        TrackingParams.put("hotelId", hotel != null ? hotel.getHotelKey() : null);
        TrackingParams.put("hotel_name", hotel != null ? hotel.getHotelName() : null);
    }
}
