/*
 * Runnable that sends a stored bundle and callback to the message handler; the handler's
 * controller is looked up when run() executes, not at construction.
 */
package unnamed;

import android.os.Bundle;

public class MessageDispatchTask implements Runnable {
   public final Bundle bundle;
   public final MessageCallback callback;
   public final ActionHandler2 handler;

   public MessageDispatchTask(ActionHandler2 handler, Bundle bundle, MessageCallback callback) {
      this.handler = handler;
      this.bundle = bundle;
      this.callback = callback;
   }

   @Override
   public void run() {
      ActionHandler2.getController(this.handler).getMessageHandler().handleMessage(this.bundle, this.callback);
   }
}
