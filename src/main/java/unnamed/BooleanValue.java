/*
 * Wraps a Boolean that the constructor checks for null, so equals, hashCode and toString use the
 * value without a null check. Two instances are equal exactly when their values are, and toString
 * gives true or false.
 */
package unnamed;

/**
 * A boolean value of the tag script runtime.
 */
public final class BooleanValue extends Value<Boolean> {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(value);
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BooleanValue && value.equals(((BooleanValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
