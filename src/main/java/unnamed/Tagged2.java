/*
 * An immutable value holding a code, a payload, an unmodifiable view of an integer list, and a
 * flag. Equality and hashing use only the payload, so two instances with different codes, lists or
 * flags are equal when their payloads are equal. toString returns the payload's text, or an empty
 * string with a verbose log when the payload is null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Immutable tagged value.
 */
public final class Tagged2 implements PropertyValue {
    public final int code;
    public final Object value;
    public static final String EMPTY_STRING = new String("");
    public final List<Integer> list;
    public final boolean flag;
    public static final Integer ZERO = 0;

    /**
     * Construct with value.
     */
    public Tagged2(Integer code, Object value, List<Integer> list, boolean flag) {
        // Unboxing the Integer code throws NullPointerException when null is passed.
        this.code = code;
        this.value = value;
        // The list is wrapped, not copied: it cannot be changed through getList, but later changes
        // to the passed list still show. A null list throws NullPointerException.
        this.list = Collections.unmodifiableList(list);
        this.flag = flag;
    }

    public final int getCode() {
        return code;
    }

    public final Object getValue() {
        return value;
    }

    public final List<Integer> getList() {
        return list;
    }

    @Override
    public final boolean equals(Object o) {

        return o instanceof Tagged2 && ((Tagged2) o).value.equals(value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        if (value == null) {
            Logger2.logVerbose("Fail to convert a null object to string");
            // EMPTY_STRING is a separate String instance, not the interned "" literal.
            return EMPTY_STRING;
        } else {
            return value.toString();
        }
    }
}
