/*
 * Runs two content provider queries with the same id argument. The first finds the guests linked
 * to the profile, ordered by _id so the first row has the lowest id. The second finds the profile
 * row itself, and the first guest's names feed the BookingProfile constructor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.garnolor.android.common.myhrs.MyHrsContentProvider;

/**
 * Reads the saved booking profile with the given id, with the first of its guests; null when
 * there is no such profile.
 */
public class LoadReservationProfileUseCase implements Converter<Integer, BookingProfile> {
    public final Context context;

    public LoadReservationProfileUseCase(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public BookingProfile convert(Integer profileId) {
        ContentResolver resolver = context.getContentResolver();
        String[] args = {String.valueOf(profileId)};
        String guestFirstName = null;
        String guestLastName = null;
        Cursor guests = resolver.query(Uri.withAppendedPath(MyHrsContentProvider.d, "reservation_profile_guests"), null,
                "fk_reservation_profile_id = ?", args, "_id");
        // No cursor or no guest rows leaves both names null, and the profile is still built.
        if (guests != null) {
            try {
                if (guests.moveToFirst()) {
                    guestFirstName = BookingProfile.read(guests, "first_name");
                    guestLastName = BookingProfile.read(guests, "last_name");
                }
            } finally {
                guests.close();
            }
        }
        Cursor profile = resolver.query(MyHrsContentProvider.RESERVATION_PROFILES_URI, null, "_id = ?", args, null);
        if (profile == null) {
            return null;
        }
        // The cursor is closed in finally even if building the profile throws; an empty cursor
        // gives null.
        try {
            return profile.moveToFirst() ? new BookingProfile(profile, guestFirstName, guestLastName) : null;
        } finally {
            profile.close();
        }
    }
}
