package unnamed;

/**
 * An immutable pair of two values.
 */
public class Wf<F, S> {

    public final F a;
    public final S b;

    public Wf(F first, S second) {
        this.a = first;
        this.b = second;
    }

    public static <F, S> Wf<F, S> a(F first, S second) {
        return new Wf<>(first, second);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Wf)) {
            return false;
        }
        Wf<?, ?> pair = (Wf<?, ?>) other;
        return Preconditions2.areEqual(a, pair.a) && Preconditions2.areEqual(b, pair.b);
    }

    @Override
    public int hashCode() {
        return (a == null ? 0 : a.hashCode()) ^ (b == null ? 0 : b.hashCode());
    }
}
