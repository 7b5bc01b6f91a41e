/*
 * Declares two boolean queries: whether something is available and whether it is enabled.
 */
package unnamed;

public interface Availability {
    boolean isAvailable();

    boolean isEnabled();
}
