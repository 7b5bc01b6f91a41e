/*
 * Yields a list of strings, with a static accessor as well.
 */
package unnamed;

import java.util.List;

/**
 * Something that holds a list of strings.
 */
public interface StringSource {
    List<String> strings();

    static List<String> getStrings(StringSource source) {
        return source.strings();
    }
}
