/*
 * A single reset hook; Resettable extends it and adds no members.
 */
package unnamed;

public interface ResettableTask {
    void reset();
}
