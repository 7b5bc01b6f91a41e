/*
 * Adds no members of its own to LifecycleDelegate.
 */
package unnamed;

public interface ContextAwareListener extends LifecycleDelegate {
}
