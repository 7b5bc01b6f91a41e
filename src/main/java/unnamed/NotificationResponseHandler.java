/*
 * Turns a click on a pushed notification into an activity launch. handleNotificationClick checks
 * for the payload extra and the click action, then startNotificationActivity parses the payload,
 * picks the intents to open and starts NotificationAppProxyActivity with them. It finally cancels
 * the notification if the payload marks it destructive. The static clientCreator is looked up on
 * each click until a lookup succeeds, and is then reused.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.NotificationAppProxyActivity;
import com.ad4screen.sdk.service.modules.push.NotificationClientCreator;

import java.util.ArrayList;
import java.util.Arrays;

public class NotificationResponseHandler {

    /**
     * Shared by all calls; while it is null, the default launch intent is used instead of
     * app-supplied intents.
     */
    public static NotificationClientCreator clientCreator;

    public static void initClientCreator(Context context) {
        // Queries only while unset, so a lookup that returns null is repeated on the next click.
        if (clientCreator == null) {
            clientCreator = NotificationHelper.getClientCreator(context);
            if (clientCreator != null) {
                Log.info("NotificationResponseHandler|Use client notification creator class");
            }
        }
    }

    public static void handleNotificationClick(Context context, Intent broadcastIntent) {
        NotificationResponseHandler.initClientCreator(context);
        Bundle extras = broadcastIntent.getExtras();
        // Broadcasts with no extras or no payload key are dropped without logging; only an unknown
        // action is logged.
        if (extras != null) {
            if (extras.containsKey("com.ad4screen.sdk.extra.GCM_PAYLOAD")) {
                if ("com.ad4screen.sdk.notification.action.CLICK".equals(broadcastIntent.getAction())) {
                    // Any exception while parsing or launching is caught and logged here rather
                    // than propagated.
                    try {
                        NotificationResponseHandler.startNotificationActivity(context, broadcastIntent);
                    } catch (Exception e) {
                        Log.error("NotificationResponseHandler|Exception: " + e.getMessage());
                    }
                } else {
                    Log.warn("NotificationResponseHandler|Action for notification unknown, click ignored");
                }
            }
        }


    }

    public static void startNotificationActivity(Context context, Intent broadcast) {
        // Closes system dialogs such as the notification shade before the target opens.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // Assumes extras exist, as handleNotificationClick has already checked.
        Bundle args = broadcast.getExtras().getBundle("com.ad4screen.sdk.extra.GCM_PAYLOAD");
        Intent activityIntent = null;
        Intent[] backstackIntents = null;

        com.ad4screen.sdk.service.modules.push.l.f nPayload = null;
        // A payload that fails to parse ends handling with nothing launched and the notification
        // kept.
        try {
            nPayload = new com.ad4screen.sdk.service.modules.push.l.f(context, args);
        } catch (com.ad4screen.sdk.service.modules.push.l.f.a e) {
            Log.internal("NotificationResponseHandler|Exception: " + e.getMessage());
            return;
        }

        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity context
        // such as a receiver.
        Intent proxyIntent = new Intent(context, NotificationAppProxyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (NotificationHelper.shouldOpenApp(nPayload)) {
            com.ad4screen.sdk.w.b.e(context).d(nPayload.h());
            if (NotificationResponseHandler.clientCreator != null) {
                if (nPayload.o()) {
                    // Takes the text after the first '#', so a value like x#2 gives button 2; no
                    // '#' or a non-number throws.
                    int buttonPosition = Integer.parseInt(nPayload.M().split("#")[1]);
                    BackStackBuilder taskStackBuilder = NotificationResponseHandler.clientCreator.getTaskStackBuilderForButton(context, buttonPosition, nPayload.T());
                    // A task stack from the creator wins; only when it is null is a single button
                    // intent requested, with the payload bundle attached.
                    if (taskStackBuilder == null) {
                        activityIntent = NotificationResponseHandler.clientCreator.getIntentForButton(context, buttonPosition, nPayload.T());
                        if (activityIntent != null) {
                            activityIntent.putExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD", nPayload.T());
                        }
                    } else {
                        backstackIntents = taskStackBuilder.buildIntents();
                    }
                } else {
                    // Same precedence for a plain click: task stack first, then the creator's main
                    // intent.
                    BackStackBuilder taskStackBuilder = clientCreator.getTaskStackBuilder(context, nPayload.T());
                    if (taskStackBuilder == null) {
                        activityIntent = NotificationResponseHandler.clientCreator.getMainIntent(context, nPayload.T());
                    } else {
                        backstackIntents = taskStackBuilder.buildIntents();
                    }
                }
            }

            // What the proxy opens: a back stack first, then the creator's single intent, then the
            // app's default launch intent.
            if (backstackIntents != null) {
                proxyIntent.putParcelableArrayListExtra("backstack_intents", new ArrayList<>(Arrays.asList(backstackIntents)));
            } else {
                if (activityIntent != null) {
                    proxyIntent.putExtra("activity_intent", activityIntent);
                } else {
                    proxyIntent.putExtra("activity_intent", NotificationResponseHandler.getDefaultIntent(context, nPayload));
                }
            }

            // The original broadcast is attached only in this branch.
            proxyIntent.putExtra("push_intent", broadcast);
        } else {
            // When the app should not open, NotificationHelper alone picks the target and the
            // client creator is ignored.
            proxyIntent.putExtra("activity_intent", NotificationHelper.getTargetIntent(context, nPayload));
        }

        // A failed launch is only logged, so the removal step below still runs.
        try {
            context.startActivity(proxyIntent);
        } catch (RuntimeException e) {
            Log.error("NotificationResponseHandler|Exception: " + e.getMessage());
        }

        if (NotificationResponseHandler.isDestructive(nPayload)) {
            NotificationResponseHandler.removeNotification(context, nPayload);
        } else {
            Log.info("NotificationResponseHandler|Notification is not destructive, keep it");
        }
    }

    public static void removeNotification(Context context, com.ad4screen.sdk.service.modules.push.l.f notificationPayload) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Log.debug("NotificationResponseHandler|removeNotification systemId: " + notificationPayload.k());
        // Cancels by the system id from the payload, with no tag.
        notificationManager.cancel(notificationPayload.k());
    }

    public static boolean isDestructive(com.ad4screen.sdk.service.modules.push.l.f notificationPayload) {
        // A missing flag counts as destructive, so the notification is removed unless
        // a4sdestructive is set to false.
        return notificationPayload.T().getBoolean("a4sdestructive", true);
    }

    public static Intent getDefaultIntent(Context context, com.ad4screen.sdk.service.modules.push.l.f notificationPayload) {
        // Returns null when no launch intent exists; otherwise attaches the payload under the same
        // key the click broadcast used.
        Intent defaultIntent = NotificationHelper.getLaunchIntent(context);
        if (defaultIntent != null) {
            defaultIntent.putExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD", notificationPayload.T());
        }
        return defaultIntent;
    }

}
