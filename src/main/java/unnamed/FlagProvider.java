/*
 * Reports three boolean switches: enabled, tracked and debug.
 */
package unnamed;

public interface FlagProvider
{
    boolean isEnabled();

    boolean isTracked();

    boolean isDebug();
}
