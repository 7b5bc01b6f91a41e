/*
 * Interface for a counted collection of children that hands out a ChildIterator.
 */
package unnamed;

public interface ChildCollection {
    int getCount();
    boolean isEmpty();
    ChildIterator getIterator();
}
