/*
 * Caches each flag's parsed value against one global generation counter. get() reads again only
 * when the counter has moved since its last read, and invalidateCaches() moves it for every flag
 * at once. read() asks GservicesLoader's shared loader for the raw value and parses it according
 * to the type of the default.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named flag with its default. Its value is read through the shared Gservices loader when one
 * exists, else the default holds; the value read is kept until invalidateCaches().
 */
public class FlagValue<T> {
    public static final AtomicInteger generation = new AtomicInteger();

    public final PackageScope scope;
    public final String name;
    public final T defaultValue;
    public volatile T cachedValue;
    /**
     * -1 differs from the counter's starting value of 0, so the first get() always reads.
     */
    public volatile int cachedGeneration = -1;

    public FlagValue(PackageScope scope, String name, T defaultValue) {
        this.scope = scope;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Values read before this call are read again on their next get().
     */
    public static void invalidateCaches() {
        generation.incrementAndGet();
    }

    public T get() {
        int current = generation.get();
        if (cachedGeneration != current) {
            cachedValue = read();
            cachedGeneration = current;
        }
        return cachedValue;
    }

    public boolean isEnabled() {
        return Boolean.TRUE.equals(get());
    }

    @SuppressWarnings("unchecked")
    public final T read() {
        FlagLoader loader = GservicesLoader.instance;
        Object raw = loader != null ? loader.load(name) : null;
        // A missing loader, a null result or a non-String result all give the default.
        if (!(raw instanceof String)) {
            return defaultValue;
        }
        String text = (String) raw;
        try {
            if (defaultValue instanceof Boolean) {
                // A Boolean flag is true for "1" or for "true" in any case; every other text is
                // false.
                return (T) Boolean.valueOf("1".equals(text) || Boolean.parseBoolean(text));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(text);
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(text);
            } else if (defaultValue instanceof String) {
                // Any other default type skips parsing and falls through to return the default.
                return (T) text;
            }
        } catch (NumberFormatException e) {
            // a value that is no number leaves the default
        }
        return defaultValue;
    }
}
