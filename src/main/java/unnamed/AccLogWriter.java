/*
 * Writes one log record into a content provider's log table, stamped with the caller's process and
 * thread ids, the current time from SystemClock2 and the package name. insertLog first checks that
 * the provider authority resolves, so when no such provider is installed it returns null without
 * touching the resolver. Any exception during the insert is swallowed and also yields null.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Process;

import com.ad4screen.sdk.contract.ACCLogeekContract;

public class AccLogWriter extends AbstractResolver {
    public AccLogWriter(Context context) {
        super(new ContentResolverBridge(context), context);
    }

    /**
     * Returns the Uri produced by mAcc.insert, or null when the authority does not resolve or the
     * insert throws.
     */
    public Uri insertLog(int level, String message, String tag) {
        ProviderInfo providerInfo = mContext.getPackageManager().resolveContentProvider(ACCLogeekContract.getAuthority(), 0);
        if (providerInfo != null) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("pid", Integer.valueOf(Process.myPid()));
                contentValues.put("", Integer.valueOf(Process.myTid()));
                // The stored time text is whatever AbstractResolver.convertDateToString produces
                // for the SystemClock2 date.
                contentValues.put("date_and_time", AbstractResolver.convertDateToString(SystemClock2.getInstance().getCurrentDate()));
                contentValues.put("package", mContext.getPackageName());
                contentValues.put("level", Integer.valueOf(level));
                contentValues.put("tag", tag);
                contentValues.put("message", message);
                Uri uri = mAcc.insert(ACCLogeekContract.LogTableConstants.getContentUri(), contentValues);
                return uri;
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
