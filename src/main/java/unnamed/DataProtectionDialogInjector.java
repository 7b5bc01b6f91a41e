/*
 * Members-injector type for DataProtectionDialogFragment, with a nested factory interface for the
 * same target.
 */
package unnamed;

import com.garnolor.android.dataprotection.DataProtectionDialogFragment;

public interface DataProtectionDialogInjector extends MembersInjector2<DataProtectionDialogFragment> {

    interface DataProtectionDialogInjectorFactory extends MembersInjector2.Callback2<DataProtectionDialogFragment> {
    }
}
