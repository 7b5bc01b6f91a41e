/*
 * Tree node holding an optional value and a set of children keyed by string.
 */
package unnamed;

import java.util.Hashtable;

public final class NamedNode {
    public Object value = null;
    /**
     * Hashtable rejects null keys and values, so addChild needs a non-null name and node; getChild
     * returns null for an unknown name.
     */
    public Hashtable<String, Object> children = new Hashtable<>();

    @Override
    public synchronized String toString() {
        String str;
        if (this.value != null) {
            str = this.value.toString();
        } else {
            str = "";
        }
        return super.toString() + str;
    }

    public boolean hasChild(String str) {
        return this.children.containsKey(str);
    }

    public void addChild(String str, NamedNode node) {
        this.children.put(str, node);
    }

    public NamedNode getChild(String str) {
        return (NamedNode) this.children.get(str);
    }
}
