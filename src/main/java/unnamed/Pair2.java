/*
 * Declares an empty generic class with two type parameters and no members.
 */
package unnamed;

public final class Pair2<K, V> {
}
