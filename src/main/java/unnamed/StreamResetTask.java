/*
 * Task that hands the request headers of a pushed stream to the connection's push observer and
 * acts on its answer. If the observer cancels, the stream is reset with CANCEL. If it cancels or
 * the request side is finished, the stream id is removed from the connection's current push
 * requests under the connection lock.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public class StreamResetTask extends NamedTask {
   public final Http2Connection connection;
   public final int streamId;
   public final List requestHeaders;
   public final boolean outFinished;

   public StreamResetTask(Http2Connection connection, String name, Object[] args, int streamId, List requestHeaders, boolean outFinished) {
      super(name, args);
      this.connection = connection;
      this.streamId = streamId;
      this.requestHeaders = requestHeaders;
      this.outFinished = outFinished;
   }

   @Override
   public void execute() {
      boolean cancel = this.connection.pushObserver.onHeaders(this.streamId, this.requestHeaders, this.outFinished);
      try {
         if (cancel) {
            this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
         }

         if (cancel || this.outFinished) {
            synchronized(this.connection) {
               this.connection.currentPushRequests.remove(this.streamId);
            }
         }
      } catch (IOException ignored) {
      }
   }
}
