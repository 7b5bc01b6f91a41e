/*
 * Reacts to the message held in MessageSyncState.message, based on its j value. For Text or Web,
 * it broadcasts a DISPLAYED action and hands a new Message to the owner's callback. For any other
 * value, it broadcasts CLICKED and, unless the value is Url, also runs performAction with the
 * owner client's handler, context and tracking helper.
 */
package unnamed;

import com.ad4screen.sdk.Message;

public class InAppMessageRunnable implements Runnable {
  public final InAppRequest owner;

  public InAppMessageRunnable(InAppRequest paramInApp) {
    this.owner = paramInApp;
  }

  @Override
  public void run() {
    if ((MessageSyncState.message.j != com.ad4screen.sdk.t.c.b.Text) && (MessageSyncState.message.j != com.ad4screen.sdk.t.c.b.Web)) {
      InAppIntentHelper.broadcastEvent(A4SConfiguration.getContext(this.owner.client), "com.ad4screen.sdk.intent.action.CLICKED", MessageSyncState.message.s);
      if (MessageSyncState.message.j != com.ad4screen.sdk.t.c.b.Url) {
        InAppIntentHelper.performAction(A4SConfiguration.getHandler(this.owner.client), A4SConfiguration.getContext(this.owner.client), A4SConfiguration.getTrackingHelper(this.owner.client), MessageSyncState.message.j, MessageSyncState.message.e, MessageSyncState.message.b_3);
      }
    } else {
      InAppIntentHelper.broadcastEvent(A4SConfiguration.getContext(this.owner.client), "com.ad4screen.sdk.intent.action.DISPLAYED", MessageSyncState.message.s);
      this.owner.callback.onResult(new Message(MessageSyncState.message));
    }
  }
}
