/*
 * Only declares the Callback through which a menu reports item selections and mode changes to its
 * implementer.
 */
package unnamed;

import android.view.MenuItem;

/**
 * A menu whose item selections and mode changes go to its callback.
 */
public class MenuBuilder {

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
