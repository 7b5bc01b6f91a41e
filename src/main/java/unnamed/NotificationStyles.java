/*
 * Wraps the platform's big text, big picture, inbox and decorated custom view styles behind
 * StyleApplier, whose toPlatform hands the matching Notification.Style to
 * NotificationBuilder.setStyle. Each concrete applier owns one platform style object, and its
 * setters return the applier for chaining. StyleApplier.a separately writes the payload's loose
 * style parameters straight onto the builder.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ad4screen.sdk.Log;

/**
 * Expanded styles of a notification, over the platform's styles.
 */
public final class NotificationStyles {

    private NotificationStyles() {
    }

    /** A style that can be set on a builder. */
    public abstract static class StyleApplier {

        public abstract Notification.Style toPlatform();

        /**
         * Applies the payload's style parameters: "key=value" pairs separated by ";" ("color" in
         * #RRGGBB, "ongoing", "onlyalertonce", "visibility" as an integer).
         */
        public static void a(Context context, NotificationSupport.NotificationBuilder builder, String params) {
            // Null or empty parameters leave the builder as it is.
            if (TextUtils.isEmpty(params)) {
                return;
            }
            for (String pair : params.split(";")) {
                // Splitting with limit 2 keeps any later "=" inside the value; a pair without "="
                // is skipped.
                String[] parts = pair.split("=", 2);
                if (parts.length != 2) {
                    continue;
                }
                String key = parts[0].trim();
                String value = parts[1].trim();
                // Pairs are applied in order, so a key given twice keeps its last value; unknown
                // keys are ignored.
                try {
                    if ("color".equals(key)) {
                        builder.platform.setColor(android.graphics.Color.parseColor(value));
                    } else if ("ongoing".equals(key)) {
                        builder.platform.setOngoing(Boolean.parseBoolean(value));
                    } else if ("onlyalertonce".equals(key)) {
                        builder.platform.setOnlyAlertOnce(Boolean.parseBoolean(value));
                    } else if ("visibility".equals(key)) {
                        builder.platform.setVisibility(Integer.parseInt(value));
                    }
                } catch (IllegalArgumentException e) {
                    // Color.parseColor throws IllegalArgumentException for an unknown color, and
                    // Integer.parseInt throws NumberFormatException, a subclass, for input such as
                    // "visibility=high"; either case skips only that pair.
                    Log.warn("NotificationStyles|Bad style parameter " + pair);
                }
            }
        }
    }

    public static class BigText extends StyleApplier {
        /**
         * Each applier keeps one style, so setter calls accumulate on it until toPlatform hands it
         * out.
         */
        private final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public BigText setText(CharSequence text) {
            style.bigText(text);
            return this;
        }

        public BigText setTitle(CharSequence title) {
            style.setBigContentTitle(title);
            return this;
        }

        @Override
        public Notification.Style toPlatform() {
            return style;
        }
    }

    public static class BigPicture extends StyleApplier {
        private final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        public BigPicture setPicture(Bitmap picture) {
            style.bigPicture(picture);
            return this;
        }

        public BigPicture setText(CharSequence text) {
            style.setSummaryText(text);
            return this;
        }

        @Override
        public Notification.Style toPlatform() {
            return style;
        }
    }

    public static class Inbox extends StyleApplier {
        /**
         * addLine appends, so lines show in the order they were added.
         */
        private final Notification.InboxStyle style = new Notification.InboxStyle();

        public Inbox addLine(CharSequence line) {
            style.addLine(line);
            return this;
        }

        public Inbox setTitle(CharSequence title) {
            style.setBigContentTitle(title);
            return this;
        }

        @Override
        public Notification.Style toPlatform() {
            return style;
        }
    }

    /** The system's decoration around custom views. */
    public static class DecoratedStyle extends StyleApplier {
        @Override
        public Notification.Style toPlatform() {
            // Builds a new platform style on each call, as there is nothing to configure.
            return new Notification.DecoratedCustomViewStyle();
        }
    }
}
