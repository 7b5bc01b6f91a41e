// Stand-in for androidx.core.app.NotificationCompat (AndroidX core): builds platform notifications with
// actions, a big text style and wearable extras.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import java.util.ArrayList;
import java.util.List;

public class NotificationCompat {

    /** Notification builder (d in the bundled code). */
    public static class Builder {
        private final Context context;
        private final Notification.Builder platform;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.platform = new Notification.Builder(context, channelId);
        }

        /** setSmallIcon. */
        public Builder setSmallIcon(int icon) {
            platform.setSmallIcon(icon);
            return this;
        }

        /** setContentTitle. */
        public Builder setContentTitle(CharSequence title) {
            platform.setContentTitle(title);
            return this;
        }

        /** setContentText. */
        public Builder setContentText(CharSequence text) {
            platform.setContentText(text);
            return this;
        }

        /** setLargeIcon. */
        public Builder setLargeIcon(Bitmap icon) {
            platform.setLargeIcon(icon);
            return this;
        }

        /** addAction. */
        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            platform.addAction(new Action(icon, title, intent).toPlatform(context));
            return this;
        }

        /** setContentIntent. */
        public Builder setContentIntent(PendingIntent intent) {
            platform.setContentIntent(intent);
            return this;
        }

        /** setAutoCancel. */
        public Builder setAutoCancel(boolean autoCancel) {
            platform.setAutoCancel(autoCancel);
            return this;
        }

        /** setStyle. */
        public Builder setStyle(BigTextStyle style) {
            platform.setStyle(style.platform);
            return this;
        }

        /** extend. */
        public Builder extend(WearableExtender extender) {
            platform.extend(extender.toPlatform(context));
            return this;
        }

        /** build. */
        public Notification build() {
            return platform.build();
        }
    }

    /** A button of a notification (a in the bundled code). */
    public static class Action {
        private final int icon;
        private final CharSequence title;
        private final PendingIntent intent;

        Action(int icon, CharSequence title, PendingIntent intent) {
            this.icon = icon;
            this.title = title;
            this.intent = intent;
        }

        Notification.Action toPlatform(Context context) {
            // An icon id of 0 still makes a resource icon here, while AndroidX keeps no icon for
            // 0.
            return new Notification.Action.Builder(Icon.createWithResource(context, icon), title, intent).build();
        }

        /** Action builder (a_2 in the bundled code). */
        public static class Builder {
            private final Action action;

            public Builder(int icon, CharSequence title, PendingIntent intent) {
                this.action = new Action(icon, title, intent);
            }

            /** build. */
            public Action build() {
                // Each call gives back the same Action, while AndroidX builds a new Action on
                // every call.
                return action;
            }
        }
    }

    /** Long text shown when the notification is expanded (c in the bundled code). */
    public static class BigTextStyle {
        private final Notification.BigTextStyle platform = new Notification.BigTextStyle();

        public BigTextStyle(Builder builder) {
            builder.setStyle(this);
        }

        /** bigText. */
        public BigTextStyle bigText(CharSequence text) {
            platform.bigText(text);
            return this;
        }
    }

    /** Extras for wearables: background, extra actions and pages (i in the bundled code). */
    @SuppressWarnings("deprecation")
    public static class WearableExtender {
        private final List<Action> actions = new ArrayList<>();
        private final List<Notification> pages = new ArrayList<>();
        private Bitmap background;

        /** setBackground. */
        public WearableExtender setBackground(Bitmap background) {
            this.background = background;
            return this;
        }

        /** addAction. */
        public WearableExtender addAction(Action action) {
            actions.add(action);
            return this;
        }

        /** addPage. */
        public WearableExtender addPage(Notification page) {
            pages.add(page);
            return this;
        }

        Notification.WearableExtender toPlatform(Context context) {
            Notification.WearableExtender extender = new Notification.WearableExtender();
            extender.setBackground(background);
            for (Action action : actions) {
                extender.addAction(action.toPlatform(context));
            }
            extender.addPages(pages);
            return extender;
        }
    }
}
