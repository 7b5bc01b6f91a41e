/*
 * A string key for looking up entries.
 */
package unnamed;

/**
 * An entry looked up in a ValueRegistry by its name.
 */
public class NamedEntry {

    public final String name;

    public NamedEntry(String name) {
        // The name is never changed after construction.
        this.name = name;
    }
}
