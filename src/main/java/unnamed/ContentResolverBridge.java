/*
 * Implements the resolver delegate by forwarding each call to the ContentResolver of the given
 * Context. Single-row operations pass straight through. Only applyBatch adds behavior: it targets
 * the authority from A4SContract and returns null when the platform is too old or the remote call
 * fails.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;

import com.ad4screen.sdk.contract.A4SContract;

import java.util.ArrayList;

public class ContentResolverBridge implements AbstractResolver.Delegate {

    public Context context;
    public ContentResolver resolver;

    public ContentResolverBridge(Context c) {
        // The resolver is fetched once here and reused by every forwarded call. The context is
        // kept for the authority lookup in applyBatch.
        resolver = c.getContentResolver();
        context = c;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // Batch application needs ECLAIR or newer. On older releases nothing is applied and the
        // method falls through to return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
        {
            try {
                return resolver.applyBatch(A4SContract.getAuthority(context),operations);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Callers get null both on an old platform and after a RemoteException, so the result
        // cannot tell these cases apart. OperationApplicationException is not caught and
        // propagates.
        return null;

    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return resolver.insert(uri,values);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        return resolver.bulkInsert(uri,values);
    }

    /**
     * Arguments are forwarded by position: the fourth becomes the selection arguments and the
     * fifth the sort order of ContentResolver.query.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] sortOrder, String sort) {
        return resolver.query(uri, projection, selection, sortOrder, sort);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return resolver.update(uri, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return resolver.delete(uri, selection, args);
    }
}
