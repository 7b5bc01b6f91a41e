/*
 * Serves the MyHRS tables through a content provider backed by one SQLite file, choosing the table
 * from the URI's first path segment and narrowing to one row when a numeric id follows. Every
 * operation maps the URI to a table through the matcher, adds an _id filter for item URIs, and
 * runs on the database that DatabaseHelper opens on first use. Each write announces one change on
 * the base URI, which every cursor watches. applyBatch silences the per-operation announcements
 * through a per-thread flag and sends one after its transaction. Raising the helper's version
 * wipes and rebuilds the whole schema.
 */
package com.garnolor.android.common.myhrs;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.ArrayList;

import unnamed.AppFlags;
import unnamed.PreferencesHelper;

/**
 * The app's local MyHRS database: reservations with their rooms, guests, room descriptions,
 * rates, rate rebates, free services and customer notifications; favorites; reservation profiles
 * with their guests, room wishes and attribute values. Child rows point at their parent through
 * the fk_* columns, and deleting a parent deletes its children. Every change is announced on the
 * provider's base URI, which reaches the observers of every table.
 */
public class MyHrsContentProvider extends ContentProvider {

    /** The provider's base URI. */
    public static final Uri d = Uri.parse("content://" + AppFlags.AUTHORITY);

    /**
     * In each group below the aliases hold the same Uri object as the first constant, so any of
     * them reaches the same table.
     */
    public static final Uri RESERVATIONS = Uri.withAppendedPath(d, "reservations");
    public static final Uri CONTENT_URI = RESERVATIONS;
    public static final Uri CONTENT_URI_RESERVATIONS = RESERVATIONS;
    public static final Uri MY_HRS_URI = RESERVATIONS;
    public static final Uri e = RESERVATIONS;
    /** Reservations with is_favorite (favorites of the same hotel) and is_current (departure today or later). */
    public static final Uri RESERVATIONS_URI = Uri.withAppendedPath(d, "reservation_list");

    public static final Uri ROOMS = Uri.withAppendedPath(d, "rooms");
    public static final Uri CONTENT_URI_ROOM_DETAIL = ROOMS;
    public static final Uri j = ROOMS;

    public static final Uri ROOM_GUESTS = Uri.withAppendedPath(d, "room_guests");
    public static final Uri CONTENT_URI_HRS_RESERVATION_PERSON = ROOM_GUESTS;
    public static final Uri k = ROOM_GUESTS;

    public static final Uri ROOM_DESCRIPTIONS = Uri.withAppendedPath(d, "room_descriptions");
    public static final Uri CONTENT_URI_HRS_RESERVATION_ROOM_DESCRIPTION = ROOM_DESCRIPTIONS;
    public static final Uri l = ROOM_DESCRIPTIONS;

    public static final Uri ROOM_RATES = Uri.withAppendedPath(d, "room_rates");
    public static final Uri CONTENT_URI_RESERVATION_RATES = ROOM_RATES;
    public static final Uri m = ROOM_RATES;

    public static final Uri RATE_REBATES = Uri.withAppendedPath(d, "rate_rebates");
    public static final Uri CONTENT_URI_RESERVATION_RATE = RATE_REBATES;
    public static final Uri n = RATE_REBATES;

    public static final Uri FREE_SERVICES = Uri.withAppendedPath(d, "free_services");
    public static final Uri CONTENT_URI_RESERVATION_FREE_SERVICE = FREE_SERVICES;
    public static final Uri h = FREE_SERVICES;

    public static final Uri CUSTOMER_NOTIFICATIONS = Uri.withAppendedPath(d, "customer_notifications");
    public static final Uri CONTENT_URI_CI_CUSTOMER_NOTIFICATION = CUSTOMER_NOTIFICATIONS;
    public static final Uri i = CUSTOMER_NOTIFICATIONS;

    public static final Uri FAVORITES_URI = Uri.withAppendedPath(d, "favorites");

    public static final Uri RESERVATION_PROFILES_URI = Uri.withAppendedPath(d, "reservation_profiles");
    public static final Uri g = RESERVATION_PROFILES_URI;
    public static final Uri r = RESERVATION_PROFILES_URI;
    public static final Uri p = Uri.withAppendedPath(d, "reservation_profile_guests");
    public static final Uri q = Uri.withAppendedPath(d, "reservation_profile_room_wishes");
    public static final Uri PROFILE_ATTRIBUTE_VALUES_URI = Uri.withAppendedPath(d, "profile_attribute_values");

    /** Table (or view) of each URI, in the order of the matcher's codes. */
    private static final String[] TABLES = {
            "reservations", "reservation_list", "rooms", "room_guests", "room_descriptions", "room_rates",
            "rate_rebates", "free_services", "customer_notifications", "favorites", "reservation_profiles",
            "reservation_profile_guests", "reservation_profile_room_wishes", "profile_attribute_values"
    };

    /**
     * Match codes are positions in TABLES, so table() turns a code straight into a table name;
     * NO_MATCH (-1) is never a valid position.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Each name is registered twice with the same code: the bare path for the whole table and
        // path/# for one row. Because # matches only digits, rooms/abc finds no code and fails in
        // table().
        for (int code = 0; code < TABLES.length; code++) {
            MATCHER.addURI(AppFlags.AUTHORITY, TABLES[code], code);
            MATCHER.addURI(AppFlags.AUTHORITY, TABLES[code] + "/#", code);
        }
    }

    private static final String PRICE = " REAL, %1$s_net REAL, %1$s_currency TEXT";

    /**
     * %1$s in PRICE repeats the column name, so price("avg_room_price_customer") gives
     * "avg_room_price_customer REAL, avg_room_price_customer_net REAL,
     * avg_room_price_customer_currency TEXT".
     */
    private static String price(String column) {
        return column + String.format(PRICE, column);
    }

    /**
     * DatabaseHelper.onCreate runs these in array order, so each trigger must stay after the table
     * it fires on. The fk_* columns carry no FOREIGN KEY constraint; only the triggers remove
     * children. In reservation_list, is_favorite counts matching favorites rows (0 for none, more
     * than 1 if a hotel key is stored twice). is_current compares departure_date_in_millis with
     * the start of the local day in UTC epoch milliseconds, so a departure at any time today gives
     * 1 and one yesterday gives 0. The view has no INSTEAD OF triggers, so SQLite refuses writes
     * to it.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE reservations (_id INTEGER PRIMARY KEY, process_key TEXT, process_password TEXT,"
                    + " reservation_key TEXT, reservation_status TEXT, reservation_mode TEXT, is_non_myhrs INTEGER,"
                    + " only_basic_information INTEGER, is_company_reservation INTEGER, arrival_date TEXT,"
                    + " arrival_date_in_millis INTEGER, departure_date TEXT, departure_date_in_millis INTEGER,"
                    + " booking_date TEXT, hotel_key TEXT, hotel_name TEXT, hotel_chain TEXT, hotel_chain_key TEXT,"
                    + " conichi_hotel TEXT, district TEXT, city TEXT, hotel_region TEXT, postalcode TEXT, street TEXT,"
                    + " country TEXT, locationId TEXT, category INTEGER, utc_offset INTEGER, main_media_url TEXT,"
                    + " average_rating REAL, rating_count INTEGER, recommendation_rate REAL,"
                    + " check_in_earliest_time TEXT, check_out_latest_time TEXT, reception1from TEXT, reception1to TEXT,"
                    + " reception2from TEXT, reception2to TEXT, receptionweekend1from TEXT, receptionweekend1to TEXT,"
                    + " receptionweekend2from TEXT, receptionweekend2to TEXT, hotel_phone TEXT, hotel_email TEXT,"
                    + " hotel_latitude REAL, hotel_longitude REAL, breakfast_type TEXT, cancellable INTEGER,"
                    + " cancelation_deadline TEXT, guaranteed_reservation_only INTEGER, WISHES TEXT,"
                    + " billing_address_first_name TEXT, billing_address_last_name TEXT, billing_address_company TEXT,"
                    + " billing_address_street TEXT, billing_address_postal_code TEXT, billing_address_city TEXT,"
                    + " billing_address_iso3_country TEXT, orderer_first_name TEXT, orderer_last_name TEXT,"
                    + " orderer_email TEXT, orderer_phone TEXT, customer_key TEXT, payment_mode TEXT,"
                    + " total_price_customer REAL, total_price_customer_net REAL, total_price_customer_currency TEXT,"
                    + " total_price_hotel REAL, total_price_hotel_net REAL, total_price_hotel_currency TEXT,"
                    + " bonus_card_first_name TEXT, bonus_card_last_name TEXT, bonus_card_number TEXT,"
                    + " bonus_card_type TEXT, bonus_card_feature_enabled INTEGER, credit_card_holder TEXT,"
                    + " credit_card_number TEXT, credit_card_organisation_type TEXT, credit_card_valid TEXT)",
            "CREATE TABLE rooms (_id INTEGER PRIMARY KEY, fk_reservation_id INTEGER, type TEXT, different_type TEXT,"
                    + " rebate_type TEXT, rebate_percent REAL, breakfast_type TEXT, offerkey TEXT, cancellable INTEGER,"
                    + " cancellation_deadline TEXT, avg_prepayment_percent REAL, corporate_club_rate INTEGER,"
                    + " exclusive_rate INTEGER, hot_deal INTEGER, flexible INTEGER, crs_type TEXT, negotiated_rate INTEGER,"
                    + " customer_contract INTEGER, prepay_rate INTEGER, hrs_deal INTEGER, total_price_customer REAL,"
                    + " total_price_inclusive_customer REAL, total_price_customer_currency TEXT, total_price_hotel REAL,"
                    + " total_price_inclusive_hotel REAL, total_price_hotel_currency TEXT, "
                    + price("avg_room_price_customer") + ", " + price("avg_breakfast_price_customer") + ", "
                    + price("avg_breakfast_price_hotel") + ")",
            "CREATE TABLE room_guests (_id INTEGER PRIMARY KEY, fk_reservationroomdetailmodel_id INTEGER, firstname TEXT,"
                    + " lastname TEXT, email TEXT, title TEXT, date_of_birth TEXT, bed_type TEXT, salutation_type TEXT)",
            "CREATE TABLE room_descriptions (_id INTEGER PRIMARY KEY, fk_reservationroomdetailmodel_id INTEGER, type TEXT,"
                    + " room_description TEXT, room_description_details_long TEXT, room_description_details_short TEXT)",
            "CREATE TABLE room_rates (_id INTEGER PRIMARY KEY, fk_reservationroomdetailmodel_id INTEGER, rate_key TEXT,"
                    + " rate_label TEXT, hotel_package_type TEXT, hotel_package_name TEXT, hotel_package_description TEXT,"
                    + " rate_from TEXT, rate_to TEXT, room_price_type TEXT, price_comment TEXT, breakfast_type TEXT, "
                    + price("room_price_hotel") + ", " + price("room_price_customer") + ", "
                    + price("breakfast_price_hotel") + ", " + price("breakfast_price_customer") + ", "
                    + price("calculative_breakfast_price_hotel") + ", " + price("calculative_breakfast_price_customer")
                    + ", prepayment_percent REAL, cancellation_fee_percent REAL)",
            "CREATE TABLE rate_rebates (_id INTEGER PRIMARY KEY, fk_reservationroomdetailmodel_rate_id INTEGER,"
                    + " rebate_type TEXT, minimum_age INTEGER, rebate_percent REAL, description TEXT)",
            "CREATE TABLE free_services (_id INTEGER PRIMARY KEY, fk_reservation_id INTEGER, amenity_key TEXT,"
                    + " description TEXT)",
            "CREATE TABLE customer_notifications (_id INTEGER PRIMARY KEY, fk_reservation_id INTEGER, type TEXT,"
                    + " address TEXT)",
            "CREATE TABLE favorites (_id INTEGER PRIMARY KEY, hotel_key TEXT, hotel_name TEXT, city TEXT, district TEXT,"
                    + " category INTEGER, average_rating REAL, main_media_url TEXT, conichi_hotel TEXT)",
            "CREATE TABLE reservation_profiles (_id INTEGER PRIMARY KEY, profile_name TEXT, is_company_profile INTEGER,"
                    + " is_default_profile INTEGER, guests TEXT, orderer_first_name TEXT, orderer_last_name TEXT,"
                    + " orderer_email TEXT, orderer_phone TEXT, billing_address_first_name TEXT,"
                    + " billing_address_last_name TEXT, billing_address_company TEXT, billing_address_street TEXT,"
                    + " billing_address_postal_code TEXT, billing_address_city TEXT, billing_address_iso3_country TEXT,"
                    + " credit_card_key TEXT, credit_card_number TEXT, credit_card_holder TEXT,"
                    + " credit_card_organisation_type TEXT, credit_card_valid TEXT, reservation_wish TEXT,"
                    + " confirmation_email TEXT, confirmation_sms TEXT, costcenter_id TEXT)",
            "CREATE TABLE reservation_profile_guests (_id INTEGER PRIMARY KEY, fk_reservation_profile_id INTEGER,"
                    + " first_name TEXT, last_name TEXT)",
            "CREATE TABLE reservation_profile_room_wishes (_id INTEGER PRIMARY KEY, fk_reservation_profile_id INTEGER,"
                    + " wish TEXT)",
            "CREATE TABLE profile_attribute_values (_id INTEGER PRIMARY KEY, fk_reservation_profile_id INTEGER,"
                    + " attribute_key TEXT, attribute_value TEXT)",
            "CREATE VIEW reservation_list AS SELECT reservations.*, (SELECT count(*) FROM favorites"
                    + " WHERE favorites.hotel_key = reservations.hotel_key) AS is_favorite,"
                    + " (departure_date_in_millis >= strftime('%s', 'now', 'localtime', 'start of day', 'utc') * 1000)"
                    + " AS is_current FROM reservations",
            // Deleting a parent deletes its children.
            "CREATE TRIGGER reservation_children AFTER DELETE ON reservations BEGIN"
                    + " DELETE FROM rooms WHERE fk_reservation_id = OLD._id;"
                    + " DELETE FROM free_services WHERE fk_reservation_id = OLD._id;"
                    + " DELETE FROM customer_notifications WHERE fk_reservation_id = OLD._id; END",
            "CREATE TRIGGER room_children AFTER DELETE ON rooms BEGIN"
                    + " DELETE FROM room_guests WHERE fk_reservationroomdetailmodel_id = OLD._id;"
                    + " DELETE FROM room_descriptions WHERE fk_reservationroomdetailmodel_id = OLD._id;"
                    + " DELETE FROM room_rates WHERE fk_reservationroomdetailmodel_id = OLD._id; END",
            "CREATE TRIGGER rate_children AFTER DELETE ON room_rates BEGIN"
                    + " DELETE FROM rate_rebates WHERE fk_reservationroomdetailmodel_rate_id = OLD._id; END",
            "CREATE TRIGGER profile_children AFTER DELETE ON reservation_profiles BEGIN"
                    + " DELETE FROM reservation_profile_guests WHERE fk_reservation_profile_id = OLD._id;"
                    + " DELETE FROM reservation_profile_room_wishes WHERE fk_reservation_profile_id = OLD._id;"
                    + " DELETE FROM profile_attribute_values WHERE fk_reservation_profile_id = OLD._id; END"
    };

    /**
     * The file opens lazily on the first getReadableDatabase or getWritableDatabase call, which
     * also creates or upgrades the schema, so onCreate does no disk work.
     */
    private DatabaseHelper helper;
    /** Set while a batch runs, so its operations announce one change at the end. */
    private final ThreadLocal<Boolean> inBatch = new ThreadLocal<>();

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * Every operation resolves its URI here before any statement runs, so an unknown URI ends in
     * IllegalArgumentException.
     */
    private static String table(Uri uri) {
        int code = MATCHER.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return TABLES[code];
    }

    /**
     * Only item URIs (table/#) have two segments. For them the id filter comes first and the
     * caller's selection is wrapped in parentheses, so "a = 1 OR b = 2" on rooms/5 becomes "_id =
     * ? AND (a = 1 OR b = 2)" and cannot reach past row 5.
     */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        return selection == null || selection.isEmpty() ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    /**
     * Arguments follow where()'s placeholder order, the id first: rooms/5 with ["H1"] gives ["5",
     * "H1"]. Callers run table() before this, so the last segment has already matched # and
     * parseId sees digits.
     */
    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) {
            return selectionArgs;
        }
        String[] byId = {String.valueOf(ContentUris.parseId(uri))};
        return selectionArgs == null ? byId : DatabaseUtils.appendSelectionArgs(byId, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri));
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, sortOrder);
        // Every change is announced on the base URI, so each cursor watches that one.
        cursor.setNotificationUri(getContext().getContentResolver(), d);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + AppFlags.AUTHORITY + "." + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 rather than throwing when SQLite refuses the row, as it
        // does for the reservation_list view. The check turns that into an SQLException and skips
        // the announcement.
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        if (id < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        notifyChange();
        // The new id is appended to the URI as given, so inserting into rooms returns rooms/<id>,
        // which query() then reads as that single row.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, where(uri, selection), whereArgs(uri, selectionArgs));
        // No announcement when nothing matched, so observers aren't woken by no-op writes; inside
        // a batch notifyChange stays silent anyway.
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deleting from reservations, rooms, room_rates or reservation_profiles fires the SCHEMA
        // triggers, and these chain. A reservation takes its rooms, free services and
        // notifications; each room takes its guests, descriptions and rates; each rate takes its
        // rebates. SQLite's change count leaves out rows removed by triggers, so count covers only
        // this URI's table.
        int count = helper.getWritableDatabase().delete(table(uri), where(uri, selection), whereArgs(uri, selectionArgs));
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    /**
     * Applies all operations in one transaction: either all of them are stored or none.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        // The provider's insert, update and delete use this same connection on this thread, so the
        // operations that super.applyBatch dispatches to them join the transaction.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        // The flag is set after the transaction opens, so the per-operation notifyChange calls on
        // this thread stay silent while other threads keep announcing.
        inBatch.set(Boolean.TRUE);
        try {
            // Each operation runs in list order through this provider's methods, with back
            // references resolved to earlier results. An exception from any of them skips
            // setTransactionSuccessful, so endTransaction rolls them all back.
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            // The flag must be cleared before notifyChange, or the closing announcement would be
            // suppressed too. It is sent even when the batch failed and rolled back.
            inBatch.remove();
            db.endTransaction();
            notifyChange();
        }
    }

    /**
     * Announces on the base URI with no observer excluded; every cursor from query() watches that
     * URI, so any write refreshes every open cursor of every table.
     */
    private void notifyChange() {
        if (inBatch.get() == null) {
            getContext().getContentResolver().notifyChange(d, null);
        }
    }

    /**
     * Raising the version passed to super makes the next open call onUpgrade. The context is used
     * only for the preferences written there.
     */
    static final class DatabaseHelper extends SQLiteOpenHelper {
        private final Context context;

        DatabaseHelper(Context context) {
            super(context, "myhrs.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper runs onCreate inside a transaction, so a failing statement leaves
            // no half-built schema.
            for (String statement : SCHEMA) {
                db.execSQL(statement);
            }
        }

        /**
         * Local data is a copy of the account's: a new schema starts empty, and the flag makes
         * the lists sync once.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Lists every user table and view, keeping SQLite's own sqlite_% tables and Android's
            // android_% ones such as android_metadata. Triggers need no entry because dropping a
            // table drops its triggers.
            Cursor cursor = db.rawQuery("SELECT type, name FROM sqlite_master WHERE type IN ('table', 'view')"
                    + " AND name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%'", null);
            try {
                while (cursor.moveToNext()) {
                    // The type column reads 'table' or 'view', giving DROP TABLE or DROP VIEW for
                    // the double-quoted name.
                    db.execSQL("DROP " + cursor.getString(0) + " IF EXISTS \"" + cursor.getString(1) + "\"");
                }
            } finally {
                cursor.close();
            }
            // Rebuilds the schema on the emptied file, so every local row is gone after an
            // upgrade.
            onCreate(db);
            new PreferencesHelper(context).putBoolean("prefs_db_upgrade_flag", true);
        }
    }
}
