/*
 * View and component contracts typed to DeepLinkActivity, adding no members of their own.
 */
package unnamed;

import com.garnolor.android.deeplink.DeepLinkActivity;

public interface DeepLinkActivityCallback extends MvpView<DeepLinkActivity> {

    interface Listener extends MvpView.MvpComponent<DeepLinkActivity> {
    }
}
