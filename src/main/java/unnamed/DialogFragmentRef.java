package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialog fragments: a {@link DialogFragment} under the name the app's dialogs use.
 */
public class DialogFragmentRef extends DialogFragment {
}
