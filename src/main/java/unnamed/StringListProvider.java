package unnamed;

import java.util.List;

/**
 * Provides the list of string values associated with a key.
 */
public interface StringListProvider {
    /**
     * Gets the list of values associated with this {@code key}.
     */
    List<String> lookup(String key);

    /**
     * Registers a listener with this provider.
     */
    void register(StringListListener listener);
}
