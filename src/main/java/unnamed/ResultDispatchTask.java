/*
 * Runnable that delivers one result from a ResultHandler. When the handler matches key, the
 * secondary source's result goes to onSecondaryResult; otherwise the primary source's result goes
 * to onPrimaryResult. The three-argument constructor builds a handler that forwards to
 * listener.onResults, sets only the primary source, and leaves key null.
 */
package unnamed;

public class ResultDispatchTask implements Runnable {
   public final ResultHandler handler;
   public final String key;


   public ResultDispatchTask(ResultHandler handler, String key) {
      this.handler = handler;
      this.key = key;
   }

   /** Hands the results to the listener, on the primary source. */
   public ResultDispatchTask(com.ad4screen.sdk.t.c[] results, android.content.Context context, SdkListener listener) {
      this((owner, value) -> listener.onResults((com.ad4screen.sdk.t.c[]) value), null);
      // Only the primary source is set, which is the one read when the key does not match.
      ResultHandler.setSources(this.handler, results, null, null);
   }

   @Override
   public void run() {
      if(!ResultHandler.matches(this.handler, this.key)) {
         ResultHandler handler = this.handler;
         handler.onPrimaryResult(ResultHandler.getPrimarySource(handler).getResult());
      } else {
         ResultHandler handler = this.handler;
         handler.onSecondaryResult(ResultHandler.getSecondarySource(handler).getResult());
      }

   }
}
