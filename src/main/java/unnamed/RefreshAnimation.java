/*
 * Animation that, on each frame, scales the refresh layout's animation progress from its stored
 * value z down to zero and passes the interpolated time on to c.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;
    
    public RefreshAnimation(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
    
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // At time 0 the progress is z, at 0.5 it is half of z, and at 1 it is zero.
        refreshLayout.setAnimationProgress(refreshLayout.z + -refreshLayout.z * interpolatedTime);
        refreshLayout.c(interpolatedTime);
    }
}
