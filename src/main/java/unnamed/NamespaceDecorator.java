package unnamed;

/**
 * Adds a class's namespaces to the elements written for it.
 */
public interface NamespaceDecorator {
}
