/*
 * Callback for loading a notification's large icon. Whether the load succeeds or fails, next()
 * posts message 1 to the builder's handler, so the notification build goes on either way;
 * subclasses change only what comes next.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;

/**
 * Gets the large icon of a notification; with it or without, the notification is then built
 * (message 1).
 */
public class LargeIconCallback implements A4S.Callback<Bitmap> {
    public final NotificationBuilder.NotificationHandler handler;
    public final NotificationBuilder builder;

    public LargeIconCallback(NotificationBuilder.NotificationHandler handler, NotificationBuilder builder) {
        this.handler = handler;
        this.builder = builder;
    }

    @Override
    public void onResult(Bitmap icon) {
        // A null result keeps whatever large icon the builder already had.
        if (icon != null) {
            builder.largeIcon = icon;
        }
        next();
    }

    @Override
    public void onError(int errorCode, String message) {
        // The error is only logged; nothing is rethrown.
        Log.debug("NotificationBuilder|Large icon not loaded: " + message);
        next();
    }

    /** What follows the large icon. */
    public void next() {
        // Posts to the builder's handler, taken from the builder.
        builder.handler.obtainMessage(1).sendToTarget();
    }
}
