/*
 * Callbacks for the three settled states of a bottom sheet, each given the sheet's view.
 */
package unnamed;

import android.view.View;

/**
 * Told when a bottom sheet settles expanded, collapsed or hidden.
 */
public interface ViewStateListener {
    void onExpanded(View bottomSheet);

    void onCollapsed(View bottomSheet);

    void onHidden(View bottomSheet);
}
