/*
 * Lets a filter serve wherever a StringResolver is expected: resolve passes the key through
 * filter.
 */
package unnamed;

/**
 * Replaces a text by another, as a string resolver does.
 */
public interface TextFilter extends StringResolver {
    String filter(String text);

    @Override
    default String resolve(String key) {
        return filter(key);
    }
}
