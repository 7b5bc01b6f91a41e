/*
 * Value strategy that asks a next strategy first and falls back to converters from its own matcher
 * registry. On read, it keeps the delegate's result when that result is non-null and already
 * matched. Otherwise, a converter found for the type reads the node, and the result is set on the
 * value and wrapped in a MatchedValue. On write, it tries the delegate and uses a converter only
 * when the delegate returns false.
 */
package unnamed;

import java.util.Map;

public class MatchingStrategy implements ValueStrategy
{
    public final MatcherRegistry matcherRegistry;
    public final ValueStrategy nextStrategy;
    
    /**
     * With no delegate given, DefaultValueStrategy becomes the next strategy.
     */
    public MatchingStrategy() {
        this(new DefaultValueStrategy());
    }
    
    public MatchingStrategy(final ValueStrategy nextStrategy) {
        this.matcherRegistry = new MatcherRegistry();
        this.nextStrategy = nextStrategy;
    }
    
    @Override
    public ResolvedValue read(final ValueType type, final AttributeMap<ReadNode> attributes, final Map map) throws Exception {
        final ResolvedValue read = this.nextStrategy.read(type, attributes, map);
        if (this.isUsable(read)) {
            return read;
        }
        return this.resolveWithMatcher(type, attributes, read);
    }
    
    public final ResolvedValue resolveWithMatcher(final ValueType type, final AttributeMap<ReadNode> attributes, final ResolvedValue value) throws Exception {
        final ValueConverter find = this.matcherRegistry.find(type, value);
        final ReadNode node = attributes.getNode();
        if (find != null) {
            final Object match = find.match(node);
            final Class valueType = type.getType();
            // A null value from the delegate still produces a MatchedValue; only the setValue call
            // is skipped.
            if (value != null) {
                value.setValue(match);
            }
            return new MatchedValue(value, match, valueType);
        }
        return value;
    }
    
    @Override
    public boolean write(final ValueType type, final Object o, final AttributeMap<WriteNode> attributes, final Map map) throws Exception {
        final boolean write = this.nextStrategy.write(type, o, attributes, map);
        if (!write) {
            return this.writeWithMatcher(type, o, attributes);
        }
        return write;
    }
    
    public final boolean writeWithMatcher(final ValueType type, final Object o, final AttributeMap<WriteNode> attributes) throws Exception {
        final ValueConverter find = this.matcherRegistry.find(type, o);
        final WriteNode node = attributes.getNode();
        if (find != null) {
            find.write(node, o);
            return true;
        }
        // false tells the caller that neither the delegate nor a converter wrote the value.
        return false;
    }
    
    public final boolean isUsable(final ResolvedValue value) {
        return value != null && value.isMatched();
    }
}
