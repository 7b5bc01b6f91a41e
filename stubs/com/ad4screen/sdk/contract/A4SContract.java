// Stand-in for the push/marketing SDK's content provider contract com.ad4screen.sdk.contract.A4SContract (authority and URIs).
package com.ad4screen.sdk.contract;

import android.content.Context;
import android.net.Uri;

public final class A4SContract {

    private A4SContract() {
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".ad4screen.sdk.provider";
    }

    private static Uri base(Context context) {
        return Uri.parse("content://" + getAuthority(context));
    }

    public static final class NotificationDisplays {

        private NotificationDisplays() {
        }

        public static Uri getContentUri(Context context) {
            return Uri.withAppendedPath(base(context), "notification_displays");
        }

        /** Displays joined with their tags, for filtering by tag. */
        public static Uri getTagsContentFilterUri(Context context) {
            return Uri.withAppendedPath(getContentUri(context), "tags");
        }
    }

    public static final class NotificationTags {

        private NotificationTags() {
        }

        public static Uri getContentUri(Context context) {
            return Uri.withAppendedPath(base(context), "notification_tags");
        }
    }

    public static final class NotificationDisplayTags {

        private NotificationDisplayTags() {
        }

        public static Uri getContentUri(Context context) {
            return Uri.withAppendedPath(base(context), "notification_display_tags");
        }

        /** Links added by display and tag values rather than by row ids. */
        public static Uri getCustomContentUri(Context context) {
            return Uri.withAppendedPath(getContentUri(context), "custom");
        }
    }
}
