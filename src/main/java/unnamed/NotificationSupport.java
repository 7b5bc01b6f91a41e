/*
 * Builder holds the context and one platform Notification.Builder. NotificationBuilder adds
 * short-named setters that each write one property to that builder and return this for chaining,
 * and a() builds the result. The channel setters act only on Android O and later, where the
 * platform has channels; on older versions they do nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * The SDK's notification builder over the platform's Notification.Builder.
 */
public final class NotificationSupport {

    private NotificationSupport() {
    }

    /** A builder that can be pointed at a notification channel. */
    public static class Builder {
        public final Context context;
        public final Notification.Builder platform;

        public Builder(Context context) {
            this.context = context;
            this.platform = new Notification.Builder(context);
        }

        public Builder setChannelId(String channelId) {
            // setChannelId exists only from Android O, so older versions ignore the channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                platform.setChannelId(channelId);
            }
            return this;
        }
    }

    /** The builder the notification builders fill, in the SDK's short names. */
    public static class NotificationBuilder extends Builder {

        public NotificationBuilder(Context context) {
            super(context);
        }

        /** Builds the notification. */
        public Notification a() {
            return platform.build();
        }

        /** Auto cancel on tap. */
        public NotificationBuilder a(boolean autoCancel) {
            platform.setAutoCancel(autoCancel);
            return this;
        }

        /** Small icon. */
        public NotificationBuilder a(int icon) {
            platform.setSmallIcon(icon);
            return this;
        }

        /** Lights: color, on and off times in milliseconds. */
        @SuppressWarnings("deprecation")
        public NotificationBuilder a(int color, int onMillis, int offMillis) {
            // On and off times are in milliseconds: 1000 and 500 give one second on and half a
            // second off.
            platform.setLights(color, onMillis, offMillis);
            return this;
        }

        /** Time shown. */
        public NotificationBuilder a(long when) {
            // Sets showWhen too, so the given time is displayed.
            platform.setWhen(when).setShowWhen(true);
            return this;
        }

        /** Intent of a tap. */
        public NotificationBuilder a(PendingIntent intent) {
            platform.setContentIntent(intent);
            return this;
        }

        /** Expanded view. */
        @SuppressWarnings("deprecation")
        public NotificationBuilder a(RemoteViews views) {
            platform.setCustomBigContentView(views);
            return this;
        }

        /** Sound and its stream type (-1 for the default one). */
        @SuppressWarnings("deprecation")
        public NotificationBuilder a(Uri sound, int streamType) {
            // A negative stream type, such as -1, sets the sound without a stream type; 0 and
            // above pass the stream type on.
            if (streamType >= 0) {
                platform.setSound(sound, streamType);
            } else {
                platform.setSound(sound);
            }
            return this;
        }

        /** Adds an action button. */
        public NotificationBuilder a(int icon, CharSequence title, PendingIntent intent) {
            // Icon 0 leaves the action without an icon instead of looking up resource 0; any other
            // id is resolved in the context's package.
            platform.addAction(new Notification.Action.Builder(icon == 0 ? null : Icon.createWithResource(context, icon), title, intent).build());
            return this;
        }

        /** Large icon. */
        public NotificationBuilder b(Bitmap largeIcon) {
            platform.setLargeIcon(largeIcon);
            return this;
        }

        /** Info text. */
        @SuppressWarnings("deprecation")
        public NotificationBuilder b(CharSequence info) {
            platform.setContentInfo(info);
            return this;
        }

        /** Intent of a dismissal. */
        public NotificationBuilder b(PendingIntent intent) {
            platform.setDeleteIntent(intent);
            return this;
        }

        /** Collapsed view. */
        @SuppressWarnings("deprecation")
        public NotificationBuilder b(RemoteViews views) {
            platform.setCustomContentView(views);
            return this;
        }

        /** Category. */
        public NotificationBuilder b(String category) {
            // With a String argument, b(String) is chosen over b(CharSequence), so b("text") sets
            // the category; info text needs a CharSequence that is not a String.
            platform.setCategory(category);
            return this;
        }

        /** Defaults (sound, vibration, lights). */
        @SuppressWarnings("deprecation")
        public NotificationBuilder b(int defaults) {
            // The value is a bit mask of the Notification.DEFAULT_ flags.
            platform.setDefaults(defaults);
            return this;
        }

        /** Content text. */
        public NotificationBuilder c(CharSequence text) {
            platform.setContentText(text);
            return this;
        }

        /** Notification channel: the SDK's channels are created as needed. */
        public NotificationBuilder c(String channel) {
            // The same overload rule applies here: c("Hello") picks this channel setter, not the
            // content text one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A null channel falls back to "acc_general"; the rest is left to
                // NotificationChannels.assignChannel with this builder.
                NotificationChannels.assignChannel(context, this, channel != null ? channel : "acc_general");
            }
            return this;
        }

        /** Number. */
        public NotificationBuilder c(int number) {
            platform.setNumber(number);
            return this;
        }

        /** Title. */
        public NotificationBuilder d(CharSequence title) {
            platform.setContentTitle(title);
            return this;
        }

        /** Group key. */
        public NotificationBuilder d(String group) {
            // d("Title") picks this group setter over d(CharSequence), so a title given as a
            // String becomes the group key.
            platform.setGroup(group);
            return this;
        }

        /** Sub text. */
        public NotificationBuilder e(CharSequence subText) {
            platform.setSubText(subText);
            return this;
        }

        /** Priority, from -2 to 2. */
        @SuppressWarnings("deprecation")
        public NotificationBuilder e(int priority) {
            // Values outside -2 to 2 are passed on unchecked.
            platform.setPriority(priority);
            return this;
        }

        /** Ticker text. */
        public NotificationBuilder f(CharSequence ticker) {
            platform.setTicker(ticker);
            return this;
        }

        public NotificationBuilder setStyle(NotificationStyles.StyleApplier style) {
            // Passes on the applier's platform style, which the builder then uses when a() builds.
            platform.setStyle(style.toPlatform());
            return this;
        }
    }
}
