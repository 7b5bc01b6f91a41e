/*
 * Read-only view of one parsed XML attribute, giving its name, namespace, prefix, value and the
 * parser's raw object.
 */
package unnamed;

/**
 * One attribute of an XML element as the parser reports it.
 */
public interface Filter {
    String getName();

    String getNamespace();

    String getPrefix();

    /** The parser's own object for the attribute. */
    Object getRaw();

    String getValue();
}
