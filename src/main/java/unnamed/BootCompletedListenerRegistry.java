/*
 * Specialises MembersInjector2 to BootCompletedReceiver, with Listener as the matching callback
 * type for that receiver.
 */
package unnamed;

import com.garnolor.android.common.location.geofencing.BootCompletedReceiver;

public interface BootCompletedListenerRegistry extends MembersInjector2<BootCompletedReceiver> {

    interface Listener extends MembersInjector2.Callback2<BootCompletedReceiver>{}
}
