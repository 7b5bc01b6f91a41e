/*
 * Collects providers, named property sets and a name through chained calls, then passes them to a
 * new Container in build.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigBuilder {
    public final List<ConfigProvider> providers = new ArrayList<>();
    public final Map<String, PropertySet> instances = new HashMap<>();
    public String name = "";
    public int mode = 0;

    public final ConfigBuilder addProvider(ConfigProvider provider) {
        this.providers.add(provider);
        return this;
    }


    public final ConfigBuilder addInstance(PropertySet instance) {
        // The key is the toString of the "instance_name" property, so a second instance with the
        // same name replaces the first.
        String name = ((PropertyValue) instance.getProperties().get("instance_name")).toString();
        this.instances.put(name, instance);
        return this;
    }

    public final ConfigBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public final Container build() {
        return new Container(this.providers, this.instances, this.name, 0);
    }

}
