/*
 * Each iterator() call returns whatever IteratorSource.get() supplies at that moment.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectIterable2 implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return IteratorSource.get();
    }
}
