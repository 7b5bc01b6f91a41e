/*
 * Single-method contract that maps any object to another.
 */
package unnamed;

/**
 * Maps one object to another.
 */
public interface ObjectTransformer {
    Object apply(Object obj);
}
