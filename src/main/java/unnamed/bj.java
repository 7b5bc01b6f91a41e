package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

/**
 * The loader that a CursorQuery hands out: a CursorLoader of the query's projection, selection,
 * arguments and sort order.
 */
public class bj extends CursorLoader {

    public bj(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
