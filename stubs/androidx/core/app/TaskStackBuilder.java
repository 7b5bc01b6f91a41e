// Stand-in for androidx.core.app.TaskStackBuilder (AndroidX core): the back stack of activities that a
// notification opens, over the platform TaskStackBuilder.
package androidx.core.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class TaskStackBuilder {
    private final android.app.TaskStackBuilder platform;

    private TaskStackBuilder(Context context) {
        this.platform = android.app.TaskStackBuilder.create(context);
    }

    /** create. */
    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }

    /** addParentStack: the manifest's parent activities of this one. */
    public TaskStackBuilder addParentStack(Class<?> sourceActivityClass) {
        // Only the manifest's parentActivityName is followed here, while AndroidX also reads the
        // android.support.PARENT_ACTIVITY meta-data.
        platform.addParentStack(sourceActivityClass);
        return this;
    }

    /** addNextIntent. */
    public TaskStackBuilder addNextIntent(Intent nextIntent) {
        platform.addNextIntent(nextIntent);
        return this;
    }

    /** getPendingIntent. */
    public PendingIntent getPendingIntent(int requestCode, int flags) {
        return platform.getPendingIntent(requestCode, flags);
    }
}
