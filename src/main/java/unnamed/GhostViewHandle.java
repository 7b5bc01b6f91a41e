package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A ghost that draws a view in an overlay while the view itself is hidden or moved.
 */
public interface GhostViewHandle {
    /**
     * The view's transition out of viewGroup ends once the ghost has drawn it.
     */
    void reserveEndViewTransition(ViewGroup viewGroup, View view);
}
