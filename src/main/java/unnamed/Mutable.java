/*
 * Two queries on whether an object can still change; the interface itself does not tie their
 * answers together.
 */
package unnamed;

public interface Mutable {

    boolean isMutable();

    boolean isImmutable();
}
