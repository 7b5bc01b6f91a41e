/*
 * Turns every scroll change of an observable scroll view into a layout request on the held
 * parallax view; the scrolled view passed in is not read.
 */
package unnamed;

import com.garnolor.android.common.widget.ObservableScrollView;
import com.garnolor.android.common.widget.ParallaxScrollView;

public class ParallaxScrollListener implements ObservableScrollView.OnScrollChangedListener {
    public final ParallaxScrollView parallaxScrollView;

    public ParallaxScrollListener(ParallaxScrollView parallaxScrollView) {
        this.parallaxScrollView = parallaxScrollView;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView) {
        this.parallaxScrollView.requestLayout();
    }
}
