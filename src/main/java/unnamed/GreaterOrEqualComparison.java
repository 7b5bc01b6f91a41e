/*
 * Holds when left is at least right; NaN on either side gives false.
 */
package unnamed;

public final class GreaterOrEqualComparison extends ComparatorBase {
    @Override
    public final boolean isGreaterOrEqual(double left, double right) {
        return left >= right;
    }
}
