/*
 * Resolves a key from the key-value source first and turns a non-null hit into text with toString.
 * On a miss it defers to the fallback resolver, so chained instances form a lookup order.
 */
package unnamed;

public class ChainedStringResolver implements StringResolver {
    public KeyValueSource primary;
    public StringResolver fallback;

    public ChainedStringResolver(KeyValueSource keyValueSource, StringResolver stringResolver) {
        this.primary = keyValueSource;
        this.fallback = stringResolver;
    }

    @Override
    public String resolve(String key) {
        Object value = this.primary.get(key);
        if (value != null) {
            return value.toString();
        }
        return this.fallback.resolve(key);
    }
}
