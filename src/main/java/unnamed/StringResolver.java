/*
 * Maps a key to its text.
 */
package unnamed;

/**
 * Fills in a name or placeholder: the text for the key, or null when it knows none.
 */
public interface StringResolver {
    String resolve(String key);
}
