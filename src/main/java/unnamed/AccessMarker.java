/*
 * The private constructor, with no factory, leaves no way to create one, so null is the only value
 * of this type.
 */
package unnamed;

/**
 * Marks the constructors that only other classes of the runtime call; it is always passed as
 * null.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
