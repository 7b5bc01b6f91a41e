/*
 * Immutable indent setting for XML output; the no-argument constructor uses 3 spaces per level.
 */
package unnamed;

/**
 * How XML is written: the number of spaces each level indents.
 */
public class Format {
    public final int indent;

    public Format() {
        this(3);
    }

    public Format(int indent) {
        this.indent = indent;
    }

    public int getIndent() {
        return indent;
    }
}
