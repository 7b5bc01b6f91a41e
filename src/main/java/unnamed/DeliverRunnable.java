/*
 * When run, delivers its single message to the dispatcher's listener, which is read at run time
 * rather than when the runnable is made.
 */
package unnamed;

public class DeliverRunnable implements Runnable {
   public final Dispatcher owner;
   public final Message2 item;

   public DeliverRunnable(Dispatcher owner, Message2 item) {
      super();
      this.owner = owner;
      this.item = item;
   }

   @Override
   public void run() {
      this.owner.listener.onMessage(this.item);
   }
}
