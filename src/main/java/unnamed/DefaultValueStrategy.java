/*
 * A value strategy with no effect: read resolves nothing and returns null, and write reports
 * false, so the caller falls back to its own handling of the declared type.
 */
package unnamed;

import java.util.Map;

/**
 * The strategy that adds nothing to the declared types: a value is read as its declared type and
 * written without hints.
 */
public class DefaultValueStrategy implements ValueStrategy {

    @Override
    public ResolvedValue read(ValueType type, AttributeMap<ReadNode> attributes, Map session) {
        // Nothing beyond the declared type: the reader makes a new object of it.
        return null;
    }

    @Override
    public boolean write(ValueType type, Object value, AttributeMap<WriteNode> attributes, Map session) {
        // Nothing written: the writer writes the value itself.
        return false;
    }
}
