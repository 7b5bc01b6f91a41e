/*
 * Keeps the factory that made it. The priority is set inside run, so it applies to the new thread
 * itself rather than to the thread that constructed it.
 */
package unnamed;

import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

/**
 * A {@link Thread} subclass that runs with thread priority 10 (background).
 */
public class PriorityThread extends Thread {
  public final FifoPriorityThreadPoolExecutor.DefaultThreadFactory executor;
  
  public PriorityThread (FifoPriorityThreadPoolExecutor.DefaultThreadFactory executor, Runnable runnable, String name) {
    super (runnable, name);
    this.executor = executor;
  }
  
  @Override
  public void run () {
    android.os.Process.setThreadPriority (10);
    super.run ();
  }
}
