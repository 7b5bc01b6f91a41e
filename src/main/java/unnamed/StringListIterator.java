/*
 * An iterator over the source's strings that supports only forward reads. It is built from the
 * list obtained when the iterator is created.
 */
package unnamed;

import java.util.Iterator;

public final class StringListIterator implements Iterator {
  public final StringSource owner;
  public Iterator<String> iterator;

  public StringListIterator(StringSource owner){
    // The owner is assigned inside the call, so the field is set before the strings are fetched
    // from it.
    this.iterator = StringSource.getStrings(this.owner = owner).iterator();
  }

  public final boolean hasNext() {
    return this.iterator.hasNext();
  }

  public final Object next() {
    return this.iterator.next();
  }

  /**
   * Removal is always refused, so iterating cannot modify the source's list.
   */
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
