/*
 * Runnable that sets the owner's manager connection to null and then tells the manager the
 * connection was cleared, in that order.
 */
package unnamed;

public final class ClearCacheTask implements Runnable {
   public final ServiceConnectionManager owner;

   public ClearCacheTask(ServiceConnectionManager owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      ParentManager.setConnection(owner.manager, (ConnectionRecord)null);
      ParentManager.onConnectionCleared(owner.manager);
   }
}
