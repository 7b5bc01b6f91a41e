/*
 * Holds one parameter name and an optional expected value, and tests a Bundle against them.
 */
package unnamed;

/**
 * Selects the events whose parameter has the given value (any value when null).
 */
public final class PropertyFilter {
    public final String name;
    public final String value;

    public PropertyFilter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean matches(android.os.Bundle event) {
        Object actual = event.get(name);
        // A missing or null parameter never matches; otherwise values compare as text, so an int 5
        // matches "5".
        return actual != null && (value == null || value.equals(String.valueOf(actual)));
    }
}
