/*
 * Static helpers that choose what a notification tap starts: the "a4surl" key in the bundle
 * payload.T() returns decides between the app's launch intent and a view intent for that url.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ad4screen.sdk.service.modules.push.NotificationClientCreator;

/**
 * What a tapped notification opens: the app, or the url the push message carries.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    public static NotificationClientCreator getClientCreator(Context context) {
        return ClientCreatorLoader.b(context);
    }

    /** The app's launch intent; null when the app has none. */
    public static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** The app opens unless the message carries a url to open instead. */
    public static boolean shouldOpenApp(com.ad4screen.sdk.service.modules.push.l.f payload) {
        return payload.T().getString("a4surl") == null;
    }

    /** Opens the message's url. */
    public static Intent getTargetIntent(Context context, com.ad4screen.sdk.service.modules.push.l.f payload) {
        String url = payload.T().getString("a4surl");
        // Without a url this falls back to the launch intent, which is itself null for an app with
        // no launcher activity.
        if (url == null) {
            return getLaunchIntent(context);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
