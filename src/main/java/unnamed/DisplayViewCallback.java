/*
 * Load callback that, once in-app content has loaded, hands the held DisplayView to DisplayView.b.
 */
package unnamed;

import com.ad4screen.sdk.service.modules.inapp.DisplayView;

public class DisplayViewCallback implements InAppLoader.Listener.Callback {

    public final DisplayView view;

    public DisplayViewCallback(DisplayView owner) {
        view = owner;
    }

    @Override
    public void onLoaded() {
        DisplayView.b(view);
    }

    @Override
    public void onFailed() {
    }
}
