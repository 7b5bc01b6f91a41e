package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

/**
 * The activity start animations of {@link ActivityOptionsCompat}, with the kinds the screens use.
 */
public class ActivityOptions2 extends ActivityOptionsCompat {

    private final ActivityOptions options;

    public ActivityOptions2(ActivityOptions options) {
        this.options = options;
    }

    @Override
    public Bundle toBundle() {
        return options.toBundle();
    }

    /**
     * The started activity's shared element named so moves in from the view.
     */
    public static ActivityOptions2 makeSceneTransitionAnimation(Activity activity, View sharedElement, String sharedElementName) {
        return new ActivityOptions2(ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
    }

    /**
     * The started activity's shared elements move in from the views: each pair holds a view (a) and
     * its transition name (b).
     */
    public static ActivityOptions2 makeSceneTransitionAnimation(Activity activity, Wf<?, ?>... sharedElements) {
        android.util.Pair<View, String>[] pairs = new android.util.Pair[sharedElements.length];
        for (int i = 0; i < sharedElements.length; i++) {
            pairs[i] = android.util.Pair.create((View) sharedElements[i].a, (String) sharedElements[i].b);
        }
        return new ActivityOptions2(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
    }

    /**
     * The started activity grows out of the area of the view given by its start point and size.
     */
    public static ActivityOptions2 makeScaleUpAnimation(View source, int startX, int startY, int width, int height) {
        return new ActivityOptions2(ActivityOptions.makeScaleUpAnimation(source, startX, startY, width, height));
    }
}
