/*
 * Static helpers that read resources and context services through a Context, with several names
 * per call: a, resolve and resolveColor forward to getColor; b backs getColorStateList; c forwards
 * to getDrawable. Colours and drawables go through ContextCompat, while the colour state list, the
 * device-protected context and the activity start call the Context methods directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;

import androidx.core.content.ContextCompat;

/**
 * The app's copy of the context helpers: colours, colour state lists and drawables from
 * resources, a permission check, device-protected storage and starting an activity with options.
 * Some callers use the short names a, b, c and resolve.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int a(Context context, int id) {
        return getColor(context, id);
    }

    /**
     * Not to be confused with resolve(Context, String), the permission check; the parameter type
     * picks the overload.
     */
    public static int resolve(Context context, int id) {
        return getColor(context, id);
    }

    public static int resolveColor(Context context, int id) {
        return getColor(context, id);
    }

    public static ColorStateList b(Context context, int id) {
        // Calls the Context method directly, so unlike getColor and getDrawable this needs API 23
        // or later.
        return context.getColorStateList(id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return b(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable c(Context context, int id) {
        return getDrawable(context, id);
    }

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
     */
    public static int resolve(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }
        // Checks this process's own pid and uid, so the answer is for the app itself, not for a
        // caller of it.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Context createDeviceProtectedStorageContext(Context context) {
        // The Context method exists from API 24 on.
        return context.createDeviceProtectedStorageContext();
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
