/*
 * Registered on the title transition. When the transition ends it clears the title view's id and
 * removes itself, so it acts once per registration.
 */
package unnamed;

import android.transition.Transition;
import android.transition.TransitionListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Once the title swap has ended, the moved title view stands in the toolbar as its title: the
 * intermediate transition id is dropped again.
 */
public class ToolbarTransitionListener extends TransitionListenerAdapter {
    public final Toolbar toolbar;

    public ToolbarTransitionListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        View title = ToolbarTransitionHelper.getTitleView(toolbar);
        // The toolbar may have no title view; in that case only the listener is removed.
        if (title != null) {
            title.setId(View.NO_ID);
        }
        transition.removeListener(this);
    }
}
