/*
 * One method: getName returns the text the object is shown by.
 */
package unnamed;

/**
 * Something that has a name to be shown by.
 */
public interface Described {
    String getName();
}
