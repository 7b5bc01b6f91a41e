/*
 * Declares an MVP view and a nested component interface, both typed to PushMessageListenerService.
 */
package unnamed;

import com.garnolor.android.common.push.PushMessageListenerService;

public interface PushMessageListener
        extends MvpView<PushMessageListenerService> {

    interface Callback2 extends MvpView.MvpComponent<PushMessageListenerService> {
    }

}
