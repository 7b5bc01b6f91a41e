package unnamed;

import java.util.Iterator;

/**
 * The children of a snapshot, each as a snapshot of its own. It can be iterated once.
 */
public class ChildrenIterable implements Iterable<ChildSnapshot> {
    public final ChildSnapshot parent;
    public final Iterator<KeyedNode> iterator;

    public ChildrenIterable(ChildSnapshot parent, Iterator<KeyedNode> iterator) {
        this.parent = parent;
        this.iterator = iterator;
    }

    @Override
    public Iterator<ChildSnapshot> iterator() {
        return new MappedIterator(this);
    }
}
