/*
 * Turns the dialog's three inputs into calls on the injected DialogHelper, which decides what each
 * choice does; the fragment keeps no state of its own. The helper has to be injected in onAttach
 * before any click can reach the intercept methods.
 */
package com.garnolor.android.dataprotection;

import android.content.Context;

import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

import unnamed.ApplicationComponentHolder;
import unnamed.ComponentInjector;
import unnamed.DialogHelper;

/**
 * The data protection banner as a dialog: the positive button accepts, the negative button
 * declines, and a click on the "more information" text opens the data protection settings. Each
 * choice goes to the dialog helper, and the dialog closes.
 */
public class DataProtectionDialogFragment extends SimpleDialogFragment {
    public DialogHelper dialogHelper;

    @Override
    public void onAttach(Context context) {
        // Fills dialogHelper from the application component; every intercept method dereferences
        // it, so this must run before any click arrives.
        ComponentInjector.inject(this, ApplicationComponentHolder.Companion.getInstance());
        super.onAttach(context);
    }

    @Override
    public boolean interceptPositiveButton() {
        dialogHelper.accept(getActivity());
        dismiss();
        return true;
    }

    @Override
    public boolean interceptNegativeButton() {
        dialogHelper.decline();
        dismiss();
        return true;
    }

    @Override
    public boolean interceptTextClick(String clickedString) {
        // Unlike the two buttons, the text click does not dismiss, so the dialog stays open after
        // the settings are opened.
        dialogHelper.openSettings();
        return true;
    }

    public static class Builder extends SimpleDialogFragment.Builder {

        @Override
        public DataProtectionDialogFragment createFragment() {
            // Makes the base builder produce this subclass, so the overridden intercept methods
            // are the ones that run.
            return new DataProtectionDialogFragment();
        }
    }
}
