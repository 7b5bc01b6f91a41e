/*
 * Has only a private constructor, so no code outside the class can create one.
 */
package unnamed;

/**
 * Marks the synthetic constructor of a component holder; it is never instantiated.
 */
public final class HolderConstructorMarker {
    private HolderConstructorMarker() {
    }
}
