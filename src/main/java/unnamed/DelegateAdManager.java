package unnamed;

/**
 * An ad manager that renders some responses itself.
 */
public interface DelegateAdManager extends AdManager {
}
