/*
 * Wraps non-null text as a script value with a length, single-character access and an iterator
 * over its characters. Equality and hashing follow the text alone.
 */
package unnamed;

import java.util.Iterator;

/**
 * A text value of the tag script runtime.
 */
public final class StringValue extends Value<String> {
    public static final String TYPE = "string";

    public final String value;

    public StringValue(String value) {
        // Null text is refused here, so the other methods never need a null check.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(value);
        this.value = value;
    }

    public static String getValue(StringValue stringValue) {
        return stringValue.value;
    }

    @Override
    public String getValue() {
        return value;
    }

    public String value() {
        return value;
    }

    @Override
    public int getLength() {
        // Counts UTF-16 units, so a character outside the Basic Multilingual Plane counts as 2.
        return value.length();
    }

    /**
     * The one character at index as text, or undefined outside the text.
     */
    public Value<?> getCharAt(int index) {
        // For "abc", index 1 gives "b", while index 3 or -1 gives UNDEFINED rather than throwing.
        if (index < 0 || index >= value.length()) {
            return CompletionSignal.UNDEFINED;
        }
        return new StringValue(String.valueOf(value.charAt(index)));
    }

    @Override
    public Iterator<Value<?>> getIterator() {
        return new StringSourceIterator(this);
    }

    @Override
    public boolean equals(Object other) {
        // Two values with the same text are equal, and hashCode uses that same text so the two
        // stay consistent.
        return other instanceof StringValue && value.equals(((StringValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
