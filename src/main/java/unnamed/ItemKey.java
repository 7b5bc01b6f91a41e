/*
 * Keys compare and hash by name alone; name must not be null, since equals and hashCode call it.
 */
package unnamed;

/**
 * The key a list of items is kept under.
 */
public class ItemKey {
    public final String name;

    public ItemKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemKey && name.equals(((ItemKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
