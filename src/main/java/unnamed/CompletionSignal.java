/*
 * Value subclass that records how a statement finished. Four shared label-only instances stand for
 * break, continue, null and undefined, and a RETURN instance wraps a non-null value. isReturn
 * tells the two kinds apart, getValue gives the carried value (null for the label-only ones), and
 * toString gives the label.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Control-flow signal: break, continue, null, undefined, or a return that carries a value.
 */
public final class CompletionSignal extends Value {

    public static final CompletionSignal BREAK = new CompletionSignal("BREAK");
    public static final CompletionSignal CONTINUE = new CompletionSignal("CONTINUE");
    public static final CompletionSignal NULL = new CompletionSignal("NULL");
    public static final CompletionSignal UNDEFINED = new CompletionSignal("UNDEFINED");
    public final Value<?> returnValue;

    public final String label;
    public final boolean hasValue;

    public CompletionSignal(String label) {
        this.label = label;
        this.hasValue = false;
        this.returnValue = null;
    }

    /**
     * Refuses null, so hasValue is true only for RETURN instances, and each of them carries a
     * value.
     */
    public CompletionSignal(Value<?> value) {
        Preconditions.checkNotNull(value);
        label = "RETURN";
        hasValue = true;
        returnValue = value;
    }

    @Override
    public final Object getValue() {
        return returnValue;
    }

    public final boolean isReturn() {
        return hasValue;
    }

    @Override
    public final String toString() {
        return label;
    }
}
