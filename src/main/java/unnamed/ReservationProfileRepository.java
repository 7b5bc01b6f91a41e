/*
 * Keeps reservation profiles in step between a content resolver and a remote requester: findById
 * only runs cursor queries, while insert, update and delete first check local rows, then call
 * profileStore and, if that does not throw, notifier.notifyChanged(). The write methods return int
 * status codes: 0 on success, 2 when insert finds a matching profile_name, 3 when update or delete
 * find no row for the id, and toErrorCode's mapping when the requester throws HRSException. update
 * can fall back to delete followed by insert, so changes to either affect it. Every method closes
 * its cursor in a finally block.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

import java.util.ArrayList;

public class ReservationProfileRepository implements ReservationProfileStore {

    public final ChangeNotifier notifier;
    public final ContentResolver resolver;
    /**
     * Performs the remote save and delete; HRSException failures from it are turned into status
     * codes by toErrorCode.
     */
    public ReservationProfileRequester profileStore;

    public ReservationProfileRepository(ContentResolver resolver, ReservationProfileRequester profileStore,
                                        ChangeNotifier notifier) {
        this.resolver = resolver;
        this.profileStore = profileStore;
        this.notifier = notifier;
    }

    /**
     * Rejects duplicates by returning 2 when any row has a profile_name equal to the value of
     * profile.z(), with null replaced by the empty string; otherwise it saves through
     * profileStore, notifies and returns 0.
     */
    @Override
    public int insert(MyHrsReservationProfile profile) {
        Cursor cursor = null;
        try {
            CursorQuery.Builder builder = CursorQuery.newBuilder();
            builder.select("profile_name");
            cursor = builder
                    .where("profile_name").equalTo(CommonUtils.defaultIfNull(profile.z(), ""))
                    .build()
                    .query(resolver, MyHrsContentProvider.g);

            if (cursor != null && cursor.moveToFirst()) {
                return 2;
            }

            profileStore.saveProfile(profile);

            // Reached only if saveProfile did not throw, so an HRSException skips the notification
            // and goes straight to toErrorCode.
            notifier.notifyChanged();
        } catch (HRSException e) {
            return toErrorCode(e);
        } finally {
            CommonUtils.closeCursor(cursor);
        }

        return 0;
    }

    /**
     * Builds a profile from three queries keyed by profileId: the main row by _ID, then guest rows
     * and wish rows by fk_reservation_profile_id. It returns null when the first query yields no
     * row, and unlike the write methods it catches nothing, so getColumnIndexOrThrow throws
     * IllegalArgumentException if a column is missing.
     */
    @Override
    public MyHrsReservationProfile findById(int profileId) {
        Cursor cursor = null;
        try {
            // The id is compared as text, e.g. 42 becomes "42"; no select() narrows the columns
            // here because every column is read below.
            cursor = CursorQuery.newBuilder()
                    .where(BaseColumns._ID).equalTo("" + profileId)
                    .build()
                    .query(resolver, MyHrsContentProvider.g);

            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }

            MyHrsReservationProfile profile = new MyHrsReservationProfile();
            profile.a(cursor.getInt(cursor.getColumnIndexOrThrow(BaseColumns._ID)));
            profile.u(cursor.getString(cursor.getColumnIndexOrThrow("profile_name")));
            profile.r(cursor.getString(cursor.getColumnIndexOrThrow("orderer_first_name")));
            profile.s(cursor.getString(cursor.getColumnIndexOrThrow("orderer_last_name")));
            profile.q(cursor.getString(cursor.getColumnIndexOrThrow("orderer_email")));
            profile.t(cursor.getString(cursor.getColumnIndexOrThrow("orderer_phone")));
            profile.a(cursor.getString(cursor.getColumnIndexOrThrow("billing_address_city")));
            profile.b(cursor.getString(cursor.getColumnIndexOrThrow("billing_address_company")));
            profile.c(cursor.getString(cursor.getColumnIndexOrThrow("billing_address_iso3_country")));
            profile.d(cursor.getString(cursor.getColumnIndexOrThrow("billing_address_first_name")));
            profile.e(cursor.getString(cursor.getColumnIndexOrThrow("billing_address_last_name")));
            profile.f(cursor.getString(cursor.getColumnIndexOrThrow("billing_address_street")));
            profile.g(cursor.getString(cursor.getColumnIndexOrThrow("billing_address_postal_code")));
            profile.j(cursor.getString(cursor.getColumnIndexOrThrow("credit_card_number")));
            profile.h(cursor.getString(cursor.getColumnIndexOrThrow("credit_card_holder")));
            profile.k(cursor.getString(cursor.getColumnIndexOrThrow("credit_card_organisation_type")));
            profile.l(cursor.getString(cursor.getColumnIndexOrThrow("credit_card_valid")));
            profile.i(cursor.getString(cursor.getColumnIndexOrThrow("credit_card_key")));

            // Derived from profile.k() after the column setters run rather than read from a
            // column; TextUtils.isEmpty treats null and "" alike, so either gives false.
            profile.b(!TextUtils.isEmpty(profile.k()));

            profile.v(cursor.getString(cursor.getColumnIndexOrThrow("reservation_wish")));
            profile.m(cursor.getString(cursor.getColumnIndexOrThrow("confirmation_email")));
            profile.n(cursor.getString(cursor.getColumnIndexOrThrow("confirmation_sms")));
            profile.o(cursor.getString(cursor.getColumnIndexOrThrow("costcenter_id")));
            // Any non-zero stored value counts as true, the same reading delete uses.
            profile.a(cursor.getInt(cursor.getColumnIndexOrThrow("is_company_profile")) != 0);

            // Closed before the variable is reassigned, because the finally block only closes
            // whichever cursor the variable holds at the end.
            CommonUtils.closeCursor(cursor);

            cursor = CursorQuery.newBuilder()
                    .where("fk_reservation_profile_id").equalTo("" + profileId)
                    .build()
                    .query(resolver, MyHrsContentProvider.p);

            // The guest list is created only when at least one guest row exists; the do-while
            // handles the first row, which moveToFirst already positioned, before advancing.
            if (cursor != null && cursor.moveToFirst()) {
                profile.b(new ArrayList<MyHrsReservationProfile.Guest>());
                do {
                    MyHrsReservationProfile.Guest guest = new MyHrsReservationProfile.Guest();
                    guest.a(cursor.getString(cursor.getColumnIndexOrThrow("first_name")));
                    guest.b(cursor.getString(cursor.getColumnIndexOrThrow("last_name")));
                    profile.r().add(guest);
                } while (cursor.moveToNext());
            }

            CommonUtils.closeCursor(cursor);

            cursor = CursorQuery.newBuilder()
                    .where("fk_reservation_profile_id").equalTo("" + profileId)
                    .build()
                    .query(resolver, MyHrsContentProvider.q);

            // Same pattern for wish rows: with no rows, no new list is set on the profile.
            if (cursor != null && cursor.moveToFirst()) {
                profile.c(new ArrayList<String>());
                do {
                    String roomWish = cursor.getString(cursor.getColumnIndexOrThrow("wish"));
                    profile.y().add(roomWish);
                } while (cursor.moveToNext());
            }

            CommonUtils.closeCursor(cursor);

            return profile;

        } finally {
            CommonUtils.closeCursor(cursor);
        }

    }

    /**
     * Reads the stored profile_name, credit_card_number and is_company_profile for profileId,
     * returning 3 if no row exists. If any of three conditions holds, it replaces the profile
     * through delete(profileId) and then insert(profile); otherwise it saves in place and returns
     * 0.
     */
    @Override
    public int update(int profileId, MyHrsReservationProfile profile) {
        Cursor cursor = null;
        try {
            CursorQuery.Builder builder = CursorQuery.newBuilder();
            builder.select("profile_name",
                    "credit_card_number",
                    "is_company_profile");
            cursor = builder
                    .where(BaseColumns._ID).equalTo("" + profileId)
                    .build()
                    .query(resolver, MyHrsContentProvider.g);

            if (cursor == null || !cursor.moveToFirst()) {
                return 3;
            }

            String oldProfileName = cursor.getString(cursor.getColumnIndexOrThrow("profile_name"));
            String oldCreditCardNumber = cursor.getString(cursor.getColumnIndexOrThrow("credit_card_number"));
            int isCompanyProfile = cursor.getInt(cursor.getColumnIndexOrThrow("is_company_profile"));

            // True when the stored row has is_company_profile 0 while profile.B() returns true;
            // e.g. stored 0 and B() true forces the rebuild path.
            boolean isPrivatizeCompanyProfile = isCompanyProfile == 0 && profile.B();

            // All three must hold: profile.D() is true, profile.k() is null or empty, and the
            // stored credit_card_number is non-empty; e.g. D() true, k() "" and stored "x" gives
            // true.
            boolean isKillCreditCardNumberSavelessFlag = profile.D()
                    && TextUtils.isEmpty(profile.k())
                    && !TextUtils.isEmpty(oldCreditCardNumber);

            // A null stored name never counts as changed; otherwise any difference from
            // profile.z(), including a null z(), counts.
            boolean isProfileNameChanged = oldProfileName != null && !oldProfileName.equals(profile.z());

            // profile.j(null) runs before the delete and insert below, so insert receives the
            // profile with that value already cleared.
            if (isKillCreditCardNumberSavelessFlag) {
                profile.j(null);
            }

            // such changes are stored by deleting the old profile and inserting it again
            if (isPrivatizeCompanyProfile || isKillCreditCardNumberSavelessFlag || isProfileNameChanged) {
                // insert runs only when delete returned 0, so a delete failure code is returned
                // unchanged; if insert then returns 2 or an error, deleteProfile has already been
                // called. delete and insert each notify on success, so a rebuild can notify twice.
                int code = delete(profileId);
                if (code == 0) {
                    code = insert(profile);
                }
                return code;
            }

            profileStore.saveProfile(profile);

            notifier.notifyChanged();
        } catch (HRSException e) {
            return toErrorCode(e);
        } finally {
            CommonUtils.closeCursor(cursor);
        }

        return 0;
    }

    /**
     * Maps HRSException codes to status codes, e.g. 6204 gives 8 and -7000 gives 9, while 6303 and
     * 6310 share 10 and 6201 and 6203 share 4. A null or unlisted code gives 1, and this method
     * never returns 0, 2 or 3, so those stay distinct from the write methods' own codes.
     */
    public final int toErrorCode(HRSException exception) {
        Integer code = exception.getCode();
        if (code == null) {
            return 1;
        }
        // Unboxed only after the null check, since unboxing null would throw NullPointerException.
        int hrsExceptionCode = code;
        switch (hrsExceptionCode) {
            case 6303:
            case 6310:
                return 10;
            case -7000:
                return 9;
            case 6201:
            case 6203:
                return 4;
            case 6204:
                return 8;
            case 6300:
                return 6;
            case 6301:
                return 5;
            case 10100:
                return 7;

        }

        return 1;
    }

    /**
     * Looks up profile_name and is_company_profile by _ID, returning 3 if there is no row, and
     * passes both to deleteProfile before notifying. No local row is removed in this method; the
     * lookup only supplies the arguments deleteProfile needs.
     */
    @Override
    public int delete(int profileId) {
        Cursor cursor = null;

        try {
            CursorQuery.Builder builder = CursorQuery.newBuilder();
            builder.select("profile_name",
                    "is_company_profile");
            cursor = builder
                    .where(BaseColumns._ID).equalTo("" + profileId)
                    .build()
                    .query(resolver, MyHrsContentProvider.g);

            if (cursor == null || !cursor.moveToFirst()) {
                return 3;
            }

            boolean isCompanyProfile = cursor.getInt(cursor.getColumnIndexOrThrow("is_company_profile")) != 0;
            String profileName = cursor.getString(cursor.getColumnIndexOrThrow("profile_name"));

            profileStore.deleteProfile(profileName, isCompanyProfile);

            notifier.notifyChanged();

            return 0;
        } catch (HRSException e) {
            return toErrorCode(e);
        } finally {
            CommonUtils.closeCursor(cursor);
        }
    }
}
