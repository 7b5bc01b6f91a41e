package unnamed;

/**
 * Comparator for the greater than ({@code >}) case.
 *
 */
public final class GreaterThanComparator extends ComparatorBase {

  @Override
  public final boolean isGreaterThan(double l, double r) {
    return l > r;
  }
}
