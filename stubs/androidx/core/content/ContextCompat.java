// Stand-in for androidx.core.content.ContextCompat (AndroidX core): Context helpers that on API 35 forward to
// Context. The bundled code calls some members by short names (a, c).
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** getColor under its short name. */
    public static int a(Context context, int id) {
        return getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /** getDrawable under its short name. */
    public static Drawable c(Context context, int id) {
        return getDrawable(context, id);
    }
}
