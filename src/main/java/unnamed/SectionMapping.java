/*
 * Declares read access to one section of a class's XML mapping. getMap leads to nested sections,
 * iteration yields their names, and every lookup may throw a checked Exception.
 */
package unnamed;

/**
 * The labels of a section of a class's XML (attributes, elements, text) and its sub-sections by
 * name; iterating gives the names.
 */
public interface SectionMapping extends Iterable<String> {
    LabelMap getAttributes() throws Exception;

    LabelMap getElements() throws Exception;

    Label getText() throws Exception;

    Label getLabel(String name) throws Exception;

    SectionMapping getMap(String prefix) throws Exception;

    String getPrefix();

    String getAttribute(String name) throws Exception;

    String resolveName(String name) throws Exception;
}
