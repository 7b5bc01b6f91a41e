/*
 * Immutable value holding one bucket's label, its lower and upper bound, its share of all samples
 * and its sample count; the constructor stores them without checking.
 */
package unnamed;

/**
 * One bucket of a histogram: its name, bounds [min, max), share of the samples and count.
 */
public final class HistogramBucket {
    public final String name;
    public final double min;
    public final double max;
    public final double fraction;
    public final int count;

    public HistogramBucket(String name, double min, double max, double fraction, int count) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.fraction = fraction;
        this.count = count;
    }
}
