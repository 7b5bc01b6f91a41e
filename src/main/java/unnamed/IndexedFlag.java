/*
 * Immutable pair of an integer index and a boolean flag.
 */
package unnamed;

public class IndexedFlag {

    public final int index;

    public final boolean enabled;

    public IndexedFlag(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getIndex() {
        return this.index;
    }
}
