/*
 * Iterable that returns whatever IteratorFactory.newIterator gives on each iterator call.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object> {
   @Override
   public final Iterator<Object> iterator() {
      return IteratorFactory.newIterator();
   }
}
