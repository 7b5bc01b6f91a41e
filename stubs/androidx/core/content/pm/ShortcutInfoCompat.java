// Stand-in for androidx.core.content.pm.ShortcutInfoCompat (AndroidX core): a launcher shortcut (id, label,
// icon, intent), turned into the platform ShortcutInfo.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompat {
    private final Context context;
    private final String id;
    private CharSequence shortLabel;
    private IconCompat icon;
    private Intent intent;

    private ShortcutInfoCompat(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id).setShortLabel(shortLabel).setIntent(intent);
        if (icon != null) {
            builder.setIcon(icon.toIcon());
        }
        return builder.build();
    }

    public static class Builder {
        private final ShortcutInfoCompat info;

        public Builder(Context context, String id) {
            info = new ShortcutInfoCompat(context, id);
        }

        public Builder setIcon(IconCompat icon) {
            info.icon = icon;
            return this;
        }

        public Builder setShortLabel(CharSequence shortLabel) {
            info.shortLabel = shortLabel;
            return this;
        }

        public Builder setIntent(Intent intent) {
            info.intent = intent;
            return this;
        }

        public ShortcutInfoCompat build() {
            if (TextUtils.isEmpty(info.shortLabel)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            if (info.intent == null) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            return info;
        }
    }
}
