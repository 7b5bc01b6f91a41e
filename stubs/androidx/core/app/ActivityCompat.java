// Stand-in for androidx.core.app.ActivityCompat (AndroidX core): Activity helpers that on API 35 forward to
// Activity. The bundled code calls some members by short names (b, c, d).
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    protected ActivityCompat() {
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }

    public static void finishAfterTransition(Activity activity) {
        activity.finishAfterTransition();
    }

    /** finishAfterTransition under its short name. */
    public static void b(Activity activity) {
        finishAfterTransition(activity);
    }

    public static void postponeEnterTransition(Activity activity) {
        activity.postponeEnterTransition();
    }

    /** postponeEnterTransition under its short name. */
    public static void c(Activity activity) {
        postponeEnterTransition(activity);
    }

    public static void startPostponedEnterTransition(Activity activity) {
        activity.startPostponedEnterTransition();
    }

    /** startPostponedEnterTransition under its short name. */
    public static void d(Activity activity) {
        startPostponedEnterTransition(activity);
    }
}
