package unnamed;

/**
 * An element or attribute being read that may stand for a value already read elsewhere.
 */
public interface InputNode extends XmlInputNode {
    /**
     * True when the node refers to a value read before instead of holding its own.
     */
    boolean isReference();
}
