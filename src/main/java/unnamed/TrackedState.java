/*
 * An immutable name and value pair; both are kept as given.
 */
package unnamed;

/**
 * A state the app set (putState): its name and value.
 */
public class TrackedState {
    public final String name;
    public final String value;

    public TrackedState(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
