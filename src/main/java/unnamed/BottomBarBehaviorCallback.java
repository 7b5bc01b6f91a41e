/*
 * Relays bottom-sheet state changes into the bottom bar behavior given at construction. Collapsed
 * and hidden both clear its expanded flag through the static setExpanded, and expanded sets it, so
 * the bar follows the sheet.
 */
package unnamed;

import android.view.View;

import com.garnolor.android.common.widget.BottomBarLayout;

public class BottomBarBehaviorCallback implements ViewStateListener {
    public final BottomBarLayout.Behavior behavior;

    public BottomBarBehaviorCallback(BottomBarLayout.Behavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onCollapsed(View bottomSheet) {
        BottomBarLayout.Behavior.setExpanded(this.behavior, false);
    }

    @Override
    public void onHidden(View bottomSheet) {
        BottomBarLayout.Behavior.setExpanded(this.behavior, false);
    }

    @Override
    public void onExpanded(View bottomSheet) {
        BottomBarLayout.Behavior.setExpanded(this.behavior, true);
    }
}
