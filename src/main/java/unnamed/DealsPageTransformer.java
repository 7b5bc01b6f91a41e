/*
 * Scales a page and sets its alpha linearly with its distance from the centre, stopping at one
 * page.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades and shrinks the deal pages that move out of the middle: a page one full page away is at
 * half its opacity and at 85% of its size.
 */
public class DealsPageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page and ±1 one page away. At -0.5 the distance is 0.5,
        // giving scale 0.925 and alpha 0.75. Pages further out are clamped to distance 1.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
