/*
 * Animator listener that hides a map fragment's loading view once its animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garnolor.android.map.BaseMapFragment;

public class HideLoadingListener extends AnimatorListenerAdapter {
    public final BaseMapFragment fragment;

    public HideLoadingListener(BaseMapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE also removes the loading view from layout, not just from sight.
        this.fragment.mLoadingView.setVisibility(View.GONE);
    }
}
