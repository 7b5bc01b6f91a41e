package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Pixel rounding and colour brightness helpers.
 */
public final class PixelUtils {

    /** Elevation of a visible shadow, in dp. */
    public static final float SHADOW_ELEVATION_DP = 4f;

    /**
     * Rounds half up to whole pixels.
     */
    public static int round(float value) {
        return Math.round(value);
    }

    /**
     * Rounds to whole pixels, but never below one pixel for a positive size, so thin lines stay
     * visible.
     */
    public static int roundToPixels(float value) {
        int pixels = Math.round(value);
        return pixels == 0 && value > 0f ? 1 : pixels;
    }

    /**
     * A colour is bright when its perceived luminance (ITU-R BT.601 weights) is above the middle.
     */
    public static boolean isBrightColor(int color) {
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance > 160;
    }

    public static void setShadowVisible(View view, boolean visible) {
        float density = view.getResources().getDisplayMetrics().density;
        view.setElevation(visible ? SHADOW_ELEVATION_DP * density : 0f);
    }
}
