/*
 * Keeps named variable values in one Store that every caller of getStore() shares; puts and
 * snapshot reads are synchronized on that Store.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The variables the tag runtime reads by name.
 */
public class VariableProvider {
    public final Store store = new Store();

    public Store getStore() {
        return store;
    }

    /**
     * The variable values by name.
     */
    public static final class Store {
        public final Map<String, Object> values = new HashMap<>();

        public synchronized Map<String, Object> getValues() {
            // Returns a copy taken under the lock, so a caller can iterate it while other threads
            // put; later puts don't show up in it.
            return new HashMap<>(values);
        }

        public synchronized void put(String name, Object value) {
            values.put(name, value);
        }
    }
}
