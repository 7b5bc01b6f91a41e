/*
 * Looks up one value by the entry's name in the registry's values map, each time getValue is
 * called.
 */
package unnamed;

public final class ResourceLookupProvider implements ValueSource {
    public final NamedEntry key;
    public final ValueRegistry registry;

    public ResourceLookupProvider(NamedEntry namedEntry, ValueRegistry valueRegistry) {
        this.key = namedEntry;
        this.registry = valueRegistry;
    }

    @Override
    public final Object getValue() {
        // A missing name yields null; a value that is not a String throws ClassCastException.
        return (String) this.registry.values().get(this.key.name);
    }
}
