/*
 * Base class for work posted to the main thread after a delay. Subclasses implement run. All
 * instances share one lazily created handler on the main looper. scheduledAt holds the time of the
 * last schedule call, and 0 means none is pending.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

public abstract class DelayedTask {
  public final AppComponent service;
  public final Runnable runnable;
  /**
   * Volatile because schedule, cancel and isScheduled may be called from different threads.
   */
  public volatile long scheduledAt;
  /**
   * Static, so every instance posts through the same main-looper handler.
   */
  public static volatile Handler handler;

  public DelayedTask(
          AppComponent service
  ) {
    Preconditions.checkNotNull(service);
    this.service = service;
    this.runnable = new DelayedTaskRunnable(this, service);
  }

  public abstract void run();

  public final void schedule(long delay) {
    // Any earlier post is removed first, so at most one run of this task is pending.
    this.cancel();
    // A negative delay leaves the task cancelled and not rescheduled.
    if (delay >= 0L) {
      this.scheduledAt = this.service.getClock().currentTimeMillis();
      if(!this.getHandler().postDelayed(this.runnable, delay)) {
        this.service.getTaskExecutor().warning().log("Failed to schedule delayed post. time", delay);
      }
    }
  }

  public final boolean isScheduled() {
    // Reflects only schedule and cancel. Run does not clear it here.
    return this.scheduledAt != 0L;
  }

  public final void cancel() {
    this.scheduledAt = 0L;
    this.getHandler().removeCallbacks(this.runnable);
  }

  public final Handler getHandler() {
    if(handler != null) {
      return handler;
    } else {
      // Double-checked creation: the unlocked read above avoids locking once the handler exists,
      // and the recheck under the lock stops two threads from each creating one.
      synchronized(DelayedTask.class) {
        if(handler == null) {
          handler = new MainThreadHandler(this.service.getContext().getMainLooper());
        }

        return handler;
      }
    }
  }

  // Resets the scheduled time; the value argument is ignored.
  public static long clearScheduledAt(DelayedTask task, long value) {
    task.scheduledAt = 0L;
    return 0L;
  }
}
