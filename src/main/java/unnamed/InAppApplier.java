/*
 * Action that passes the InApp given at construction to each InAppListener2 through
 * onInAppMessage.
 */
package unnamed;

import com.ad4screen.sdk.InApp;

public final class InAppApplier implements Callback2.Action<InAppListener2> {
  public InApp inApp;

  public InAppApplier(InApp inApp2) {
    this.inApp = inApp2;
  }

  @Override // Callback2.Action
  public void apply(InAppListener2 inAppListener) {
    inAppListener.onInAppMessage(this.inApp);
  }
}
