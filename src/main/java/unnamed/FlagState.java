/*
 * Single question: whether this flag is on right now.
 */
package unnamed;

/**
 * Whether a flag is active.
 */
public interface FlagState {
    boolean isActive();
}
