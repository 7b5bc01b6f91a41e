/*
 * Collects named Tagged2 values in a HashMap plus one optional fallback, through chained setters,
 * and hands both to a new PropertySet on build.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigBuilder2 {
    public final Map<String, Tagged2> entries;
    public Tagged2 fallback;

    public ConfigBuilder2() {
        entries = new HashMap<>();
    }

    /**
     * Adding a name that is already present replaces its earlier value.
     */
    public final ConfigBuilder2 addEntry(String name, Tagged2 value) {
        entries.put(name, value);
        return this;
    }

    public final ConfigBuilder2 setFallback(Tagged2 fallback) {
        this.fallback = fallback;
        return this;
    }

    public final PropertySet build() {
        return new PropertySet(entries, fallback);
    }
}
