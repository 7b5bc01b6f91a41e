/*
 * Closes an input stream and logs any IOException at WARNING instead of throwing it; a null stream
 * is ignored, so callers can use it unconditionally in a finally block.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class StreamUtils {
   public static final Logger logger = Logger.getLogger(StreamUtils.class.getName());

   public static void closeQuietly(InputStream stream) {
      if (stream != null) {
         try {
            stream.close();
         } catch (IOException ioe) {
            logger.logp(Level.WARNING, "com.google.common.io.Closeables", "close", "IOException thrown while closing Closeable.", ioe);
         }
      }
   }
}
