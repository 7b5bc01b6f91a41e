/*
 * Takes the node's text through setValue; the interface has nothing else.
 */
package unnamed;

/**
 * A node being written: its text is set once known.
 */
public interface OutputNode {
    void setValue(String value);
}
