/*
 * Holds a single shared Strategy instance, INSTANCE, of a class that adds no members.
 */
package unnamed;

public final class ConstantHolder implements Strategy {
    public static final Strategy INSTANCE = new ConstantHolder();
}
