/*
 * Writes a Config directly into the fragment's dialogShower field.
 */
package unnamed;

import com.garnolor.android.common.components.dialogs.CallHotlineOnPositiveButtonClickDialogFragment;

/**
 * Static setters that store each dependency into its field of CallHotlineOnPositiveButtonClickDialogFragment.
 */
public final class DialogFragmentInjector {
    /**
     * The value is assigned as given; a null is stored too.
     */
    public static void injectCallRouter(CallHotlineOnPositiveButtonClickDialogFragment instance, Config value) {
        instance.dialogShower = value;
    }
}
