/*
 * Has a private constructor and no other members, so it can never be instantiated.
 */
package unnamed;

/**
 * Marks the constructor of a job request that its builder reaches.
 */
public final class JobRequestAccess {
    private JobRequestAccess() {
    }
}
