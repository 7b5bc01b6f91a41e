/*
 * One-shot value holder. resolve stores the first value and releases a CountDownLatch of one, get
 * blocks until that happens, and isDone polls the latch. Callbacks present in pendingCallbacks at
 * resolve time each receive the value through CallbackExecutor.execute; callbacks added afterwards
 * are not run by resolve.
 */
package unnamed;

import android.webkit.ValueCallback;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SettableFuture2<T> implements ValueSource<T> {
  public T value;
  public final CountDownLatch latch;
  public Collection<ValueCallback<T>> pendingCallbacks;

  public SettableFuture2() {
    this.latch = new CountDownLatch(1);
  }

  public static Collection getPendingCallbacks(SettableFuture2 future) {
    return future.pendingCallbacks;
  }

  public static Collection setPendingCallbacks(SettableFuture2 future, Collection callbacks) {
    future.pendingCallbacks = callbacks;
    return callbacks;
  }

    @Override
  public T get() {
    // An interrupt is swallowed and the wait retried, so get returns only after resolve.
    while (true) {
      try {
        this.latch.await();
      } catch (InterruptedException e) {
        continue;
      }
      return this.value;
    }
  }

  public boolean isDone() {
    while (true) {
      try {
        // A zero timeout makes await a non-blocking check; an interrupt is swallowed and the check
        // repeated.
        return this.latch.await(0L, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {

      }
    }
  }

  /**
   * Synchronized around the isDone check, so of several concurrent calls only the first stores its
   * value and the rest are dropped. value is written before countDown, so a thread woken in get
   * sees it.
   */
  public synchronized void resolve(T value) {
    if (!isDone()) {
      this.value = value;
      this.latch.countDown();
      if (this.pendingCallbacks != null) {
        for (ValueCallback<T> callback : this.pendingCallbacks) {
          CallbackExecutor.execute(() -> callback.onReceiveValue(value));
        }
      }
    }
  }
}
