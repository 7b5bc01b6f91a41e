/*
 * Immutable holder of a built container configuration. The fields are final, but the list and map
 * are kept as passed, not copied, so a caller that later changes them also changes what this
 * container holds.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A built container configuration: its providers, instances by name, name and mode.
 */
public final class Container {
    public final List<ConfigProvider> providers;
    public final Map<String, PropertySet> instances;
    public final String name;
    public final int mode;

    public Container(List<ConfigProvider> providers, Map<String, PropertySet> instances, String name, int mode) {
        this.providers = providers;
        this.instances = instances;
        this.name = name;
        this.mode = mode;
    }
}
