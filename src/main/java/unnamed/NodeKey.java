/*
 * Wraps a child key string so keys compare and hash by their text; asString and toString both
 * return it unchanged.
 */
package unnamed;

/**
 * The key of a child in the realtime database's data tree.
 */
public final class NodeKey {
    public final String key;

    public NodeKey(String key) {
        this.key = key;
    }

    public String asString() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        // The key must not be null, as equals and hashCode call it directly.
        return other instanceof NodeKey && key.equals(((NodeKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
