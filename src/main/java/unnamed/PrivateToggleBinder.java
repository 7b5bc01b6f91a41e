/*
 * Shows the corporate/private switch only while the manager reports a login, mirroring the
 * session's private mode in inverted form and writing the user's changes back to it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.garnolor.android.R;

public class PrivateToggleBinder {
    public final CorporateProfileManager binder;
    public View rootView;

    public PrivateToggleBinder(final CorporateProfileManager binder, final View rootView) {
        this.binder = binder;
        this.rootView = rootView;
    }

    public void bindPrivateToggle() {
        final ViewGroup corporatePrivateToggler = rootView.findViewById(R.id.corporate_private_toggler);
        if (binder.isLoggedIn()) {
            final SwitchCompat corporatePrivateSwitch = rootView.findViewById(R.id.corporate_private_toggle_button);
            // The listener is detached before setChecked, so syncing the switch to the session
            // does not fire the callback and write the same mode back.
            corporatePrivateSwitch.setOnCheckedChangeListener(null);
            // Checked means not private: in private mode the switch shows off.
            corporatePrivateSwitch.setChecked(!binder.getSessionManager().isPrivateMode());
            corporatePrivateSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                    binder.getSessionManager()
                            .setPrivateMode(!isChecked)
            );
            corporatePrivateToggler.setVisibility(View.VISIBLE);
        } else {
            corporatePrivateToggler.setVisibility(View.GONE);
        }
    }
}
