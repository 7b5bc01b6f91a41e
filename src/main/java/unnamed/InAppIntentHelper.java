/*
 * Two static helpers: one sends an in-package broadcast carrying a message id, and the other posts
 * a Runnable that opens the target as an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.ad4screen.sdk.Log;

/**
 * Tells the app about an in-app message by broadcast, and carries out its action.
 */
public final class InAppIntentHelper {

    private InAppIntentHelper() {
    }

    /** Broadcasts the event within the app's package, with the message's id as extra. */
    public static void broadcastEvent(Context context, String action, String messageId) {
        Intent intent = new Intent(action);
        // Setting the package limits the broadcast to receivers in this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.ad4screen.sdk.extra.ID", messageId);
        context.sendBroadcast(intent);
    }

    /** Opens the message's target on the handler's thread: a web page or an app link. */
    public static void performAction(Handler handler, final Context context, Object trackingHelper, final com.ad4screen.sdk.t.c.b type, final String target, final String parameters) {
        // With no target, nothing is posted.
        if (target == null) {
            Log.debug("InApp|No action target");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                // NEW_TASK is needed when the context is not an activity, for example an
                // application or service context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (parameters != null) {
                    intent.putExtra("com.ad4screen.sdk.extra.PARAMETERS", parameters);
                }
                try {
                    context.startActivity(intent);
                } catch (RuntimeException e) {
                    Log.error("InApp|Could not open " + target + " (" + type + ")", e);
                }
            }
        });
    }
}
