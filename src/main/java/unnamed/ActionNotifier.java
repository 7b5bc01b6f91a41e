/*
 * Forwards each action-start event to a value handler, holding the owner's flag for key at true
 * only while that handler call runs.
 */
package unnamed;

import com.andreaszeiser.jalousie.JalousieListener;

public final class ActionNotifier implements JalousieListener {

   public final int actionId;
   public final String key;
   public final ViewBindings.ValueConsumer handler;
   public final ViewBindings.BindingRegistry owner;

   public ActionNotifier(ViewBindings.BindingRegistry owner, String key, ViewBindings.ValueConsumer handler, int actionId) {
      this.owner = owner;
      this.key = key;
      this.handler = handler;
      this.actionId = actionId;
   }

   @Override
   public void onActionStart(int action, int extra) {
      this.owner.setValue2(this.key, true);
      // The handler receives the stored action id, plus true only when the incoming action code is
      // 1; end events are ignored.
      this.handler.accept(this.actionId, action == 1);
      this.owner.setValue2(this.key, false);
   }

   @Override
   public void onActionEnd(int action) {
   }
}
