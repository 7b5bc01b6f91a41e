/*
 * Members-injector type for DealActivity, with a nested factory callback type.
 */
package unnamed;

import com.garnolor.android.hrsdeals.DealActivity;

public interface DealActivityMembersInjector extends MembersInjector2<DealActivity> {
	interface Factory extends MembersInjector2.Callback2<DealActivity> {}
}
