// Stand-in for androidx.core.graphics.drawable.IconCompat (AndroidX core): an icon named by a resource.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final Context context;
    private final int resId;

    private IconCompat(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public static IconCompat createWithResource(Context context, int resId) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context app = context.getApplicationContext();
        return new IconCompat(app != null ? app : context, resId);
    }

    public Icon toIcon() {
        return Icon.createWithResource(context, resId);
    }
}
