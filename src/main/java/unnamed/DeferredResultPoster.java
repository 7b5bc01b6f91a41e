/*
 * Runnable that, when run, asks the source for its poster and posts the stored reference with the
 * notify flag; the poster is looked up at run time, not at construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredResultPoster implements Runnable {
   public final ResultSource source;
   public final AtomicReference reference;
   public final boolean notify;

   public DeferredResultPoster(ResultSource source, AtomicReference reference, boolean notify) {
      this.source = source;
      this.reference = reference;
      this.notify = notify;
   }

   @Override
   public final void run() {
      source.getPoster().post(reference, notify);
   }
}
