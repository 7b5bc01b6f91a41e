/*
 * Names the element and gives its line; iterating over it gives the element's attributes as Filter
 * values.
 */
package unnamed;

/**
 * The start of an element as the parser reports it: its name, the line it is on, and its
 * attributes.
 */
public interface TextBuffer extends Iterable<Filter> {
    String getName();

    int getCurrentLine();
}
