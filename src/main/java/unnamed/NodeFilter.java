/*
 * Interface for filters that produce a new OrderedNode from a child update, a whole-node
 * replacement or a merge, passing a ChangeCollector along. It also exposes a nested filter, an
 * isFiltered flag and a NodeIndex. ChildSource looks up children by index position or by key.
 */
package unnamed;

import com.google.firebase.database.snapshot.Node;

public interface NodeFilter {
  OrderedNode updateChild(OrderedNode
      snapshot,
      NodeKey key, Node newChild,
      NodePath affectedPath,
      ChildSource source, ChangeCollector optChangeAccumulator);

  OrderedNode updateNode(OrderedNode snapshot,
      Node newSnapshot);

  OrderedNode mergeChildren(OrderedNode oldSnapshot,
      OrderedNode change,
      ChangeCollector optChangeAccumulator);

  NodeFilter getFilter();

  boolean isFiltered();

  NodeIndex getIndex();

  interface ChildSource {

    KeyedNode lookupChild(NodeIndex idx,
        KeyedNode child, boolean isReverse);

    Node getNodeForKey(NodeKey key);
  }
}
