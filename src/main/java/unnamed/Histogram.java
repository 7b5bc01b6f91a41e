/*
 * Counts samples into named buckets, taking lower bounds from the list's weights and upper bounds
 * from its double values. addSample bins one sample, and getBuckets reports each bucket's bounds,
 * its count and its share of all samples.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Keep2
public final class Histogram {
    public final String[] names;
    public final double[] maxBounds;
    public final double[] minBounds;
    public final int[] counts;
    public int total;

    public Histogram(WeightedList list) {
        int size = WeightedList.getDoubleValues(list).size();
        names = WeightedList.getNames(list).toArray(new String[size]);
        maxBounds = toDoubleArray(WeightedList.getDoubleValues(list));
        minBounds = toDoubleArray(WeightedList.getWeights(list));
        counts = new int[size];
        total = 0;
    }

    public Histogram(WeightedList list, HistogramAccess access) {
        this(list);
    }

    public static double[] toDoubleArray(List<Double> list) {
        double[] doubles = new double[list.size()];
        for (int i = 0; i < doubles.length; i++) {
            doubles[i] = list.get(i);
        }
        return doubles;
    }


    public final List<HistogramBucket> getBuckets() {
        List<HistogramBucket> buckets = new ArrayList<>(names.length);
        for (int i = 0; i < names.length; i++) {
            // Before any sample, total is 0, so each share is NaN.
            buckets.add(new HistogramBucket(names[i],
                    minBounds[i],
                    maxBounds[i],
                    (double) counts[i] / total,
                    counts[i]));
        }
        return buckets;
    }

    public final void addSample(double sample) {
        this.total++;
        // Bucket i takes samples in [min, max), and the scan stops at the first bucket whose lower
        // bound is above the sample. With [0,10) and [10,20), 10 lands in the second bucket, while
        // -5 breaks at the first and counts only toward total.
        for (int i = 0; i < minBounds.length; i++) {
            if (minBounds[i] <= sample && sample < maxBounds[i]) {
                counts[i]++;
            }
            if (sample < minBounds[i]) {
                break;
            }
        }
    }
}
