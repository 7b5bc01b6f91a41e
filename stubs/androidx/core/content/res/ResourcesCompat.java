// Stand-in for androidx.core.content.res.ResourcesCompat (AndroidX core): Resources helpers that on API 35
// forward to Resources. The bundled code calls some members by short names (a, b).
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static int getColor(Resources res, int id, Resources.Theme theme) {
        return res.getColor(id, theme);
    }

    /** getColor under its short name. */
    public static int a(Resources res, int id, Resources.Theme theme) {
        return getColor(res, id, theme);
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }

    /** getDrawable under its short name. */
    public static Drawable b(Resources res, int id, Resources.Theme theme) {
        return getDrawable(res, id, theme);
    }
}
