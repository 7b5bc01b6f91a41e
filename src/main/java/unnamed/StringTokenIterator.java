/*
 * Wraps an iterator of strings, returning each element as a new StringValue. hasNext and remove
 * pass straight through to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public final class StringTokenIterator implements Iterator {
   public final Iterator iterator;

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      // Throws ClassCastException if an element is not a String.
      return new StringValue((String)this.iterator.next());
   }

   @Override
   public final void remove() {
      this.iterator.remove();
   }

   public StringTokenIterator(Value value, Iterator iterator) {
      this.iterator = iterator;
   }
}
