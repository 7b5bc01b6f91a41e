/*
 * Has no members and cannot be created; it serves only as a type.
 */
package unnamed;

/**
 * Marks the constructors that take a mask of arguments left at their default values.
 */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
