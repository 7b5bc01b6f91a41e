/*
 * An Iterable that returns EmptyIterables.getEmptyIterator() each time iteration starts.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
    @Override // java.lang.Iterable
    public final Iterator<Object> iterator() {
        return EmptyIterables.getEmptyIterator();
    }
}
