/*
 * Orders requests by descending priority, then by ascending sequence, so priority 5 sorts before
 * 2, and among equal priorities lower sequence numbers come first.
 */
package unnamed;

import java.util.Comparator;

public class SortKeyComparator implements Comparator<PrioritizedRequest> {

  @Override
  public int compare(PrioritizedRequest lhs, PrioritizedRequest rhs) {
    if (lhs.getPriority() < rhs.getPriority())
      return 1;

    if (lhs.getPriority() > rhs.getPriority())
      return -1;

    if (lhs.getSequence() < rhs.getSequence())
      return -1;

    if (lhs.getSequence() > rhs.getSequence())
      return 1;

    return 0;
  }
}
