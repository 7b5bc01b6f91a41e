/*
 * Supplies a dialog helper to the data protection dialog fragment by writing its field directly.
 */
package unnamed;

import com.garnolor.android.dataprotection.DataProtectionDialogFragment;

public final class DataProtectionInjector implements InstanceInjector<DataProtectionDialogFragment> {
    public static void inject(DataProtectionDialogFragment instance, DialogHelper helper) {
        instance.dialogHelper = helper;
    }
}
