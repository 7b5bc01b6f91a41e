/*
 * Adapts the in-app listener callback to a static A4SConfiguration handler, passing it the
 * configuration given at construction together with each received message.
 */
package unnamed;

import com.ad4screen.sdk.InApp;

/**
 * Forwards in-app messages to the owning configuration.
 *
 */
public class InAppListenerAdapter2 implements InAppListener2{
    public final A4SConfiguration owner;

    public InAppListenerAdapter2(A4SConfiguration owner){
        this.owner = owner;
    }

    @Override
    public void onInAppMessage(InApp inApp) {
        A4SConfiguration.dispatchInApp(this.owner, inApp);
    }

}
