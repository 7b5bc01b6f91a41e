// Stand-in for androidx.interpolator.view.animation.FastOutSlowInInterpolator (AndroidX interpolator): the
// cubic Bezier curve (0.4, 0) (0.2, 1), through the platform's PathInterpolator.
package androidx.interpolator.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator implements Interpolator {
    /**
     * AndroidX samples this curve from a precomputed table instead.
     */
    private final PathInterpolator curve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    public FastOutSlowInInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
