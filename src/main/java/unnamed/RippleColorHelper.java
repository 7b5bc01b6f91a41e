/*
 * Builds a four-entry colour list for a ripple. Pressed, focused and hovered each take the input's
 * colour for that state with doubled alpha, and every other state maps to transparent.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Turns a ripple colour list into the colours a ripple drawable shows: the colour for pressed,
 * focused and hovered, at twice its alpha since the ripple draws at half, else transparent.
 */
public final class RippleColorHelper {
    /**
     * The empty state set matches any state, and ColorStateList takes the first matching entry, so
     * it must stay last.
     */
    public static final int[][] STATES = {
            {android.R.attr.state_pressed},
            {android.R.attr.state_focused},
            {android.R.attr.state_hovered},
            {}
    };

    public static ColorStateList toRippleColor(ColorStateList rippleColor) {
        int[] colors = new int[STATES.length];
        // The loop stops one short of the end so that the catch-all entry never takes the input
        // colour.
        for (int i = 0; i < STATES.length - 1; i++) {
            int color = rippleColor == null ? Color.TRANSPARENT : rippleColor.getColorForState(STATES[i], rippleColor.getDefaultColor());
            // Alpha doubles and is capped at 255, so alpha 100 becomes 200 and alpha 200 becomes
            // 255; a null list yields transparent, whose zero alpha stays zero.
            colors[i] = Color.argb(Math.min(255, 2 * Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
        }
        colors[STATES.length - 1] = Color.TRANSPARENT;
        return new ColorStateList(STATES, colors);
    }
}
