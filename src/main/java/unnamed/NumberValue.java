/*
 * Immutable non-null Double wrapper whose equality and hash follow Double and whose string form
 * comes from ValueConverter.toStr.
 */
package unnamed;

/**
 * A number value of the tag script runtime.
 */
public final class NumberValue extends Value<Double> {
    public final Double value;

    public NumberValue(Double value) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(value);
        this.value = value;
    }

    @Override
    public Double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Double.equals makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
        return other instanceof NumberValue && value.equals(((NumberValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return ValueConverter.toStr(this);
    }
}
