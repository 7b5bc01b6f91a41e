/*
 * Holds only the bookkeeping for deferred resets; what each id resets is left to subclasses.
 */
package unnamed;

/**
 * A view whose resets are collected in pendingFlags and run later by one posted
 * DeferredViewReset (resetPosted is true while one is posted).
 */
public abstract class ChildView {

    public int pendingFlags;

    public boolean resetPosted;

    /** Resets the part of the view that the given id names. */
    public abstract void reset(int id);
}
