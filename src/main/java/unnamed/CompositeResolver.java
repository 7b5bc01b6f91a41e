package unnamed;

import java.util.Stack;

/**
 * Combines several string resolvers into one. The most recently added resolver is asked
 * first, and the first non-null result is returned.
 */
public class CompositeResolver implements StringResolver {

    public Stack<StringResolver> resolvers;

    public CompositeResolver() {
        resolvers = new Stack<>();
    }

    public void add(StringResolver resolver) {
        resolvers.push(resolver);
    }

    @Override
    public String resolve(String text) {
        // Walking from the top of the stack down keeps later additions ahead of earlier ones. With
        // no resolvers, or when all return null, the result is null.
        for (int i = resolvers.size() - 1; i >= 0; i--) {
            final StringResolver resolver = resolvers.get(i);
            final String resolved = resolver.resolve(text);
            if (resolved != null) {
                return resolved;
            }
        }
        return null;
    }
}
