/*
 * One callback serves either picture, and the handler's isRightPicture picks which slot of the
 * builder a result fills. Success and failure both end in next, so every load, failed or not,
 * sends the builder's handler exactly one message.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;

/**
 * Gets a big picture of a custom template notification: after the left one the right one is
 * loaded (message 101) when there is one; then the notification is built (message 1).
 */
public class BigPictureLoadedCallback implements A4S.Callback<Bitmap> {
    public final CustomTemplateNotificationBuilder.BigPictureHandler handler;
    public final CustomTemplateNotificationBuilder builder;

    public BigPictureLoadedCallback(CustomTemplateNotificationBuilder.BigPictureHandler handler, CustomTemplateNotificationBuilder builder) {
        this.handler = handler;
        this.builder = builder;
    }

    @Override
    public void onResult(Bitmap picture) {
        boolean right = CustomTemplateNotificationBuilder.BigPictureHandler.isRightPicture(handler);
        if (right) {
            builder.bigPictureRight = picture;
        } else {
            builder.bigPicture = picture;
        }
        next(right);
    }

    @Override
    public void onError(int errorCode, String message) {
        Log.debug("NotificationBuilderJB|Big picture not loaded: " + message);
        // A failed picture leaves its slot as it was.
        next(CustomTemplateNotificationBuilder.BigPictureHandler.isRightPicture(handler));
    }

    private void next(boolean right) {
        // Message 101 is sent only after the left picture, when it loaded and payload.B() is
        // non-empty. So a failed left picture skips the right one and goes straight to building;
        // after the right picture the build always follows.
        if (!right && builder.bigPicture != null && !TextUtils.isEmpty(builder.payload.B())) {
            builder.handler.obtainMessage(101).sendToTarget();
        } else {
            builder.handler.obtainMessage(1).sendToTarget();
        }
    }
}
