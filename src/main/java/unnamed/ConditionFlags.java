/*
 * Three yes/no queries for the enabled, visible and loaded conditions.
 */
package unnamed;

public interface ConditionFlags {

    boolean isEnabled();

    boolean isVisible();

    boolean isLoaded();
}
