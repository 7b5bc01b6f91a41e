/*
 * Immutable pairing of a Label with the value read for it; the fields are public and final, so the
 * getters only mirror them.
 */
package unnamed;

/**
 * A value read for a label, kept until it is set on the object.
 */
public class Variable {
    public final Label label;
    public final Object value;

    public Variable(Label label, Object value) {
        this.label = label;
        this.value = value;
    }

    public Label getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }
}
