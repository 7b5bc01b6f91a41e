/*
 * Turns the iterator held in a ChildrenIterable into ChildSnapshot values. Each next() casts the
 * element to KeyedNode, takes the parent's child reference under the key's string, and wraps the
 * node with OrderedNode.wrap. hasNext defers to the same iterator, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public class MappedIterator implements Iterator<ChildSnapshot> {

  public final ChildrenIterable source;

  public MappedIterator(ChildrenIterable source) {
    this.source = source;
  }

  @Override
  public boolean hasNext() {
    return this.source.iterator.hasNext();
  }

  @Override
  public ChildSnapshot next() {
    KeyedNode nodeWrapper = (KeyedNode) this.source.iterator.next();
    return new ChildSnapshot(ChildSnapshot.getReference(this.source.parent).child(nodeWrapper.getKey().asString()),
        OrderedNode.wrap(nodeWrapper.getNode()));
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("remove called on immutable collection");
  }

}
