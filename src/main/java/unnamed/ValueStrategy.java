package unnamed;

import java.util.Map;

/**
 * Decides the types of values read and writes the hints that let them be read back.
 */
public interface ValueStrategy {
    /**
     * What is known of the value of the node beyond its declared type; null when nothing is.
     */
    ResolvedValue read(ValueType type, AttributeMap<ReadNode> attributes, Map session) throws Exception;

    /**
     * True when the strategy wrote the value itself.
     */
    boolean write(ValueType type, Object value, AttributeMap<WriteNode> attributes, Map session) throws Exception;
}
