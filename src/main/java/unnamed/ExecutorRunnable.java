/*
 * When run, passes a ContainerTimeoutTask wrapping this runnable to the owning container's
 * executor.
 */
package unnamed;

public final class ExecutorRunnable implements Runnable {
  public ExecutorRunnable(ContainerState container) {
    this.owner = container;
  }
  
  @Override
  public final void run() {
    ContainerState.getExecutor(owner).execute(new ContainerTimeoutTask(this));
  }

  public final ContainerState owner;
}
