/*
 * Stores the pair both in Pair3 and in its own fields a and b, and compares and hashes only by a
 * and b.
 */
package unnamed;

/**
 * An immutable pair of two values (Pair3 under its short field names).
 */
public class Wf<F, S> extends Pair3<F, S> {

    public final F a;
    public final S b;

    public Wf(F first, S second) {
        super(first, second);
        this.a = first;
        this.b = second;
    }

    public static <F, S> Wf<F, S> a(F first, S second) {
        return new Wf<>(first, second);
    }

    @Override
    public boolean equals(Object other) {
        // Only another Wf can be equal, even when a plain Pair3 holds the same values.
        if (!(other instanceof Wf)) {
            return false;
        }
        Wf<?, ?> pair = (Wf<?, ?>) other;
        return Preconditions2.areEqual(a, pair.a) && Preconditions2.areEqual(b, pair.b);
    }

    @Override
    public int hashCode() {
        // XOR of the hashes: (x, y) and (y, x) share a hash, and two equal values give 0.
        return (a == null ? 0 : a.hashCode()) ^ (b == null ? 0 : b.hashCode());
    }
}
