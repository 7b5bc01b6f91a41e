/*
 * A null check around a comparison the caller supplies; the matcher is called only when both sides
 * are non-null.
 */
package unnamed;

/**
 * Compares two data sets that may be missing: two missing sets match, a missing and a present one
 * don't, and two present ones match as the given matcher decides.
 */
public final class DataMatcher {

    private DataMatcher() {
    }

    public static <A, B> boolean matches(A first, B second, Matcher<A, B> matcher) {
        if (first == null || second == null) {
            // Example: null and null give true, while null and a value give false.
            return first == null && second == null;
        }
        return matcher.matches(first, second);
    }

    /**
     * Decides whether two present data sets match.
     */
    public interface Matcher<A, B> {
        boolean matches(A first, B second);
    }
}
