/*
 * Samples heap use of the Java runtime as timestamped readings and appends them to a shared
 * concurrent queue. Samples run on one scheduled executor, either once or repeatedly at a fixed
 * rate. Only one periodic task is kept, together with its interval, so a start call with the same
 * interval does nothing while a different interval cancels and reschedules. Scheduling failures
 * are logged, not thrown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.android.gms.internal.firebase_perf.zzba;
import com.google.android.gms.internal.firebase_perf.zzbg;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public final class MemoryMetricCollector {
  @SuppressLint({"StaticFieldLeak"})
  public static final MemoryMetricCollector INSTANCE = new MemoryMetricCollector();
  public ScheduledFuture collectionTask = null;
  /**
   * A value of -1 marks that no periodic task is running, and stop resets it to that.
   */
  public long collectionIntervalMs = -1;
  public final ScheduledExecutorService executor;
  public final ConcurrentLinkedQueue<MemoryReading> metricsQueue;
  public final Runtime runtime;

  public static MemoryMetricCollector getInstance() {
    return INSTANCE;
  }

  public MemoryMetricCollector() {
    this(Executors.newSingleThreadScheduledExecutor(), Runtime.getRuntime());
  }

  public MemoryMetricCollector(ScheduledExecutorService scheduledExecutorService, Runtime runtime) {
    this.executor = scheduledExecutorService;
    this.metricsQueue = new ConcurrentLinkedQueue<>();
    this.runtime = runtime;
  }

  public final void startPeriodicCollection(long intervalMs, zzbg timer) {
    // A zero or negative interval is ignored and leaves any running task as it is.
    if (intervalMs <= 0) {
      return;
    }
    ScheduledFuture scheduledFuture = this.collectionTask;
    if (scheduledFuture != null) {
      if (this.collectionIntervalMs != intervalMs) {
        stopPeriodicCollection();
        schedulePeriodicCollection(intervalMs, timer);
        return;
      }
      return;
    }
    schedulePeriodicCollection(intervalMs, timer);
  }

  public final void stopPeriodicCollection() {
    ScheduledFuture scheduledFuture = this.collectionTask;
    if (scheduledFuture == null) {
      return;
    }
    // cancel(false) lets a sample already in progress finish and stops only the later runs.
    scheduledFuture.cancel(false);
    this.collectionTask = null;
    this.collectionIntervalMs = -1L;
  }

  public final MemoryReading captureMetric(zzbg timer) {
    if (timer == null) {
      return null;
    }
    // Without a timer no reading is made, and the scheduled lambdas then add nothing to the queue.
    long timestamp = timer.d();
    MemoryReading.Builder builder = MemoryReading.newBuilder();
    builder.setTimestamp(timestamp);
    // Used memory is total minus free heap, converted through zzba.BYTES.a and narrowed to an int
    // by NumberUtils.toInt.
    builder.setUsedMemory(NumberUtils.toInt(zzba.BYTES.a(this.runtime.totalMemory() - this.runtime.freeMemory())));
    return (MemoryReading) builder.build();
  }

  public final synchronized void scheduleOneShotCollection(zzbg timer) {
    try {
      this.executor.schedule(() -> {
        MemoryReading reading = captureMetric(timer);
        if (reading != null) {
          metricsQueue.add(reading);
        }
      }, 0L, TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      // A shut-down or saturated executor rejects the task; the failure is only logged and no
      // sample is taken.
      String message = String.valueOf(e.getMessage());
      Log.w("FirebasePerformance", message.length() != 0 ? "Unable to collect Memory Metric: ".concat(message) : new String("Unable to collect Memory Metric: "));
    }
  }

  public final synchronized void schedulePeriodicCollection(long intervalMs, zzbg timer) {
    this.collectionIntervalMs = intervalMs;
    try {
      // The first sample fires immediately and then repeats every intervalMs milliseconds; runs of
      // this one task never overlap.
      this.collectionTask = this.executor.scheduleAtFixedRate(() -> {
        MemoryReading reading = captureMetric(timer);
        if (reading != null) {
          metricsQueue.add(reading);
        }
      }, 0L, intervalMs, TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      String message = String.valueOf(e.getMessage());
      Log.w("FirebasePerformance", message.length() != 0 ? "Unable to start collecting Memory Metrics: ".concat(message) : new String("Unable to start collecting Memory Metrics: "));
    }
  }

  public final void collectOnce(final zzbg timer) {
    scheduleOneShotCollection(timer);
  }
}
