package unnamed;

import android.view.View;

// Toggles the drawer when the indicator is enabled, otherwise forwards the click.
public class ClickForwarder implements View.OnClickListener {
    public final ActionBarToggle owner;

    public ClickForwarder(ActionBarToggle toggle) {
        this.owner = toggle;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ActionBarToggle toggle = this.owner;
        // When the indicator is synced, a click always toggles the drawer. Otherwise it goes to
        // the toolbar listener, and with no listener it does nothing.
        if (toggle.syncIndicator) {
            toggle.toggleDrawer();
        } else if (toggle.toolbarNavigationListener != null) {
            toggle.toolbarNavigationListener.onClick(view);
        }
    }
}
