/*
 * Constant state whose newDrawable builds a fresh PlaceholderDrawable and which reports no
 * changing configurations.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {
    @Override
    public final int getChangingConfigurations() {

        return 0;
    }

    @Override
    public final Drawable newDrawable() {

        return PlaceholderDrawable.create();
    }
}
