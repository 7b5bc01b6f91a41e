/*
 * Describes how an annotated member maps to XML: the dependent type, the entry and override names,
 * and whether entries sit inline.
 */
package unnamed;

/**
 * The XML mapping of one annotated member: its names and the type of its values.
 */
public interface Label {
    DependentType getDependent() throws Exception;

    /**
     * The name of an entry of an inline list or map; empty when none is given.
     */
    String getEntry() throws Exception;

    /**
     * True when the entries are written straight into the parent element.
     */
    boolean isInline();

    /**
     * The name given in the annotation; empty when none is given.
     */
    String getOverride();
}
