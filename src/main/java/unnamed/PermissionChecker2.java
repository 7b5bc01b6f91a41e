/*
 * Combines system checks with a per-run memory of denials. onPermissionsResult must be fed the
 * answers of each request: it fills deniedPermissions and tells the listeners. isPermanentlyDenied
 * relies on that memory. checkPermissions, check and isLocationPermissionGranted only ask the
 * context, while the rationale methods also ask the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks runtime permissions for the application and tells the attached listeners when the user
 * answered a permission request. A permission that the user denied while the system no longer
 * shows a rationale for it counts as permanently denied.
 */
public class PermissionChecker2 {

    /**
     * Both location permissions must be granted for isLocationPermissionGranted to return true.
     */
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public final Context context;
    public final List<StatusListener> listeners = new ArrayList<>();
    // permissions the user denied in a request during this run
    public final Set<String> deniedPermissions = new HashSet<>();

    public PermissionChecker2(Context context) {
        // The application context is kept, so the checker holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The listener is told of every answer to a permission request.
     */
    public void attachProvider(StatusListener listener) {
        // Attaching a listener twice still leaves it called once per answer.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * PERMISSION_GRANTED (0) when all the permissions are granted, else PERMISSION_DENIED.
     */
    public int checkPermissions(String[] permissions) {
        // Stops at the first missing permission; an empty array counts as granted.
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return PackageManager.PERMISSION_DENIED;
            }
        }
        return PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Gives the same result as checkPermissions.
     */
    public int check(String[] permissions) {
        return checkPermissions(permissions);
    }

    public boolean isLocationPermissionGranted() {
        return checkPermissions(LOCATION_PERMISSIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the system wants a rationale shown for one of the permissions that is not granted.
     */
    public boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // A granted permission is skipped even if the system would show a rationale for it.
            if (checkPermissions(new String[]{permission}) != PackageManager.PERMISSION_GRANTED
                    && activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when one of the permissions was denied before and the system no longer shows a
     * rationale for it, so a new request would not be shown to the user.
     */
    public boolean isPermanentlyDenied(Activity activity, String[] permissions) {
        // The earlier denial is required because the system also shows no rationale for a
        // permission that was never requested. Without it, a permission never asked for would look
        // permanently denied.
        for (String permission : permissions) {
            if (deniedPermissions.contains(permission)
                    && checkPermissions(new String[]{permission}) != PackageManager.PERMISSION_GRANTED
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the answers of a permission request and passes each one to the listeners.
     */
    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        // Only pairs present in both arrays are read. Example: fine and coarse answered 0 and -1
        // remove fine from the set and add coarse, and each listener gets two calls.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.remove(permissions[i]);
            } else {
                deniedPermissions.add(permissions[i]);
            }
            // Listeners run after the set is updated for this answer, so one that calls
            // isPermanentlyDenied sees it. The copy lets a listener attach another during the
            // call.
            for (StatusListener listener : new ArrayList<>(listeners)) {
                listener.onStatusChanged(permissions[i], grantResults[i]);
            }
        }
    }

    public interface StatusListener {
        void onStatusChanged(String permission, int permissionStatus);
    }
}
