/*
 * The no-argument constructor gives an indent of 3 and a null prolog; the indent is handed on to
 * Format.
 */
package unnamed;

/**
 * How XML is laid out when written: its indent and its prolog.
 */
public class OutputFormat extends Format {
    public final String prolog;

    public OutputFormat() {
        this(3, null);
    }

    public OutputFormat(int indent, String prolog) {
        super(indent);
        this.prolog = prolog;
    }

    public String getProlog() {
        return prolog;
    }
}
