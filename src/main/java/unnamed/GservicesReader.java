/*
 * Looks up one key in the Gservices provider by passing it as the only selection argument. The
 * value is read from column 1 of the first row, and any miss falls back to the caller's default.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads values from the Gservices content provider. Where the provider is absent the query gives
 * no cursor and the default is returned.
 */
public final class GservicesReader {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    public static String getString(ContentResolver resolver, String key, String defaultValue) {
        Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {key}, null);
        if (cursor == null) {
            return defaultValue;
        }
        try {
            // An empty result, or a row with fewer than two columns, gives the default.
            if (!cursor.moveToFirst() || cursor.getColumnCount() < 2) {
                return defaultValue;
            }
            String value = cursor.getString(1);
            return value != null ? value : defaultValue;
        } finally {
            // The cursor is closed on every path, including when reading throws.
            cursor.close();
        }
    }
}
