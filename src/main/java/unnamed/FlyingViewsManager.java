/*
 * Registers each FlyingView at most once. When one view flies in, the running view animation of
 * every other registered view is cancelled.
 */
package unnamed;

import com.garnolor.android.common.widget.FlyingView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards that replace each other: when one flies in, the others stop flying, so only one
 * animation moves a card at a time.
 */
public class FlyingViewsManager {

    public final List<FlyingView> views = new ArrayList<>();

    public void register(FlyingView view) {
        // contains compares with equals, so registering the same view twice keeps one entry.
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public void onFlyIn(FlyingView view) {
        for (FlyingView other : views) {
            // The comparison is by identity, so the view flying in keeps its own animation,
            // whether or not it is registered.
            if (other != view) {
                other.animate().cancel();
            }
        }
    }
}
