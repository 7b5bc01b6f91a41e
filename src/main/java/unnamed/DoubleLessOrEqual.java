/*
 * Comparator whose less-or-equal test is plain double <=, so a NaN on either side gives false.
 */
package unnamed;

public final class DoubleLessOrEqual extends ComparatorBase
{
    @Override
    public final boolean isLessOrEqual(final double n, final double n2) {
        return n <= n2;
    }
}
