/*
 * Holds one screen name, readable through the public field or getName.
 */
package unnamed;

/**
 * A screen name an in-app rule names.
 */
public class ViewNameEntry {
    public final String name;

    public ViewNameEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
