/*
 * Gathers the lookups a prompt makes (views by id, drawables, strings, resources, theme and styled
 * attributes) so one prompt code path can serve any host that implements them.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Where a prompt finds its views, resources and theme: an activity or a dialog.
 */
public interface PromptHost {
    View findViewById(int id);

    Drawable getDrawable(int resId);

    Resources getResources();

    String getString(int resId);

    Resources.Theme getTheme();

    TypedArray obtainStyledAttributes(int resId, int[] attrs);
}
