/*
 * Has the same single destroy method as Destroyable, but is a separate type.
 */
package unnamed;

/**
 * Content of an ad view that must be released when the view is done with it.
 */
public interface DestroyableContent {
    void destroy();
}
