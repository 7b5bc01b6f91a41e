/*
 * Holds what is needed to show a dialog fragment: a non-null tag, a non-null function that builds
 * the dialog, and an optional target given either as a tag or as a fragment. The four-argument
 * constructor stores the values, and each shorter constructor delegates to it with nulls for the
 * omitted targets and then checks its own arguments.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class DialogRequest extends CanonicalNamed {
    public final String fragmentTag;

    public final String targetFragmentTag;
    public final Fragment targetFragment;
    public final Function0<DialogFragmentRef> dialogBuilder;

    public DialogRequest(String fragmentTag, Function0<? extends DialogFragmentRef> dialogBuilder, String targetFragmentTag, Fragment targetFragment) {
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        Intrinsics.checkNotNullParameter(dialogBuilder, "dialogBuilder");
        this.fragmentTag = fragmentTag;
        // The unchecked cast lets a builder of any DialogFragmentRef subtype be stored under the
        // field's type; whatever it returns is still a DialogFragmentRef.
        this.dialogBuilder = (Function0<DialogFragmentRef>) dialogBuilder;
        this.targetFragmentTag = targetFragmentTag;
        this.targetFragment = targetFragment;
    }

    public final Function0<DialogFragmentRef> getDialogBuilder() {
        return this.dialogBuilder;
    }

    public final String getFragmentTag() {
        return this.fragmentTag;
    }

    public final Fragment getTargetFragment() {
        return this.targetFragment;
    }

    public final String getTargetFragmentTag() {
        return this.targetFragmentTag;
    }

    public DialogRequest(String fragmentTag, Function0<? extends DialogFragmentRef> dialogBuilder, String targetFragmentTag) {
        this(fragmentTag, dialogBuilder, targetFragmentTag, (Fragment) null);
        // Unlike the four-argument form, this one rejects a null target tag; these checks run only
        // after the delegated constructor has already checked and stored the values.
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        Intrinsics.checkNotNullParameter(dialogBuilder, "dialogBuilder");
        Intrinsics.checkNotNullParameter(targetFragmentTag, "targetFragmentTag");
    }

    public DialogRequest(String fragmentTag, Function0<? extends DialogFragmentRef> dialogBuilder, Fragment targetFragment) {
        this(fragmentTag, dialogBuilder, (String) null, targetFragment);
        // Likewise this form requires a non-null target fragment and leaves the target tag null.
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        Intrinsics.checkNotNullParameter(dialogBuilder, "dialogBuilder");
        Intrinsics.checkNotNullParameter(targetFragment, "targetFragment");
    }

    public DialogRequest(String fragmentTag, Function0<? extends DialogFragmentRef> dialogBuilder) {
        // Both targets stay null; the two checks repeat those the delegated constructor already
        // made.
        this(fragmentTag, dialogBuilder, (String) null, (Fragment) null);
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        Intrinsics.checkNotNullParameter(dialogBuilder, "dialogBuilder");
    }
}
