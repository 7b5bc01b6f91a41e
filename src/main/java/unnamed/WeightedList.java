/*
 * Collects named entries in three parallel lists that share one index order, sorted by weight and
 * then by a second value, and hands itself to a Histogram.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WeightedList {
  
  public final List<String> names = new ArrayList<>();
  
  public final List<Double> weights = new ArrayList<>();
  
  public final List<Double> doubleValues = new ArrayList<>();

  public static List getDoubleValues(WeightedList list) {
    return list.doubleValues;
  }

  public static List<String> getNames(WeightedList list) {
    return list.names;
  }

  public static List getWeights(WeightedList list) {
    return list.weights;
  }

  /**
   * Inserts the entry sorted ascending by weight, then by its second value.
   */
  public final WeightedList insertSorted(String name, double weight, double doubleValue) {
    // A linear scan inserts before the first strictly larger entry, so equal keys keep insertion
    // order; e.g. weights 1 and 3 with a new 2 give index 1.
    for (int i = 0; i < names.size(); i++) {
      double existingWeight = weights.get(i);
      double existingDoubleValue = doubleValues.get(i);
      if (weight < existingWeight || (weight == existingWeight && doubleValue < existingDoubleValue)) {
        names.add(i, name);
        weights.add(i, weight);
        doubleValues.add(i, doubleValue);
        return this;
      }
    }
    // No larger entry was found, which includes the empty list, so the entry is appended at the
    // end.
    names.add(name);
    weights.add(weight);
    doubleValues.add(doubleValue);
    return this;
  }
  
  public final Histogram build() {
    return new Histogram(this, null);
  }
}
