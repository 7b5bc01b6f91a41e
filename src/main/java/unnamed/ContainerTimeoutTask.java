/*
 * Runs when the container load times out. If the owner's state is 1 or 2, it sets the state to 4
 * and logs the timeout. It then keeps removing pending tasks and passing each one to the owner's
 * executor until the pending collection is empty. In any other state it does nothing, so a
 * container that has already finished loading keeps its own pending handling.
 */
package unnamed;

public final class ContainerTimeoutTask implements Runnable {
   public final ExecutorRunnable holder;

   public ContainerTimeoutTask(ExecutorRunnable executorRunnable) {
      this.holder = executorRunnable;
   }

   @Override
   public final void run() {
      if(ContainerState.getState(this.holder.owner) == 1 || ContainerState.getState(this.holder.owner) == 2) {
         ContainerState.setState(this.holder.owner, 4);
         Logger2.logVerbose("Container load timed out after 5000ms.");

         // Hand all queued tasks over to the executor
         while(!ContainerState.getPendingTasks(this.holder.owner).isEmpty()) {
            ContainerState.getExecutor(this.holder.owner).execute((Runnable)ContainerState.getPendingTasks(this.holder.owner).remove());
         }

      }
   }
}
