/*
 * Gives the helpers that extend it a delegate for the content provider calls and a context, kept
 * in mAcc and mContext for subclasses. convertDateToString produces the text form in which dates
 * are written.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base of the SDK's database helpers: they reach the SDK's content provider through a delegate.
 * Dates are stored as sortable UTC text.
 */
public abstract class AbstractResolver {

    /** What the helpers call on the content provider. */
    public interface Delegate {
        ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException;

        Uri insert(Uri uri, ContentValues values);

        int bulkInsert(Uri uri, ContentValues[] values);

        Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

        int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);

        int delete(Uri uri, String selection, String[] selectionArgs);
    }

    /**
     * Year first and fixed width down to milliseconds, so comparing two stored strings as text
     * gives the same order as comparing the times.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    public final Delegate mAcc;
    public final Context mContext;

    public AbstractResolver(Delegate delegate, Context context) {
        this.mAcc = delegate;
        this.mContext = context;
    }

    public static String convertDateToString(Date date) {
        // A null date becomes null, so the column is left empty instead of throwing.
        if (date == null) {
            return null;
        }
        // A new format is made on each call because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        // UTC makes the text independent of the device time zone, so one instant always gives the
        // same string.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
