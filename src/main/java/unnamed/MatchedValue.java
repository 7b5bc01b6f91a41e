/*
 * Wraps an optional ResolvedValue. It counts as matched once match is non-null, returns match as
 * its value, and setValue writes both to the wrapped value and into match.
 */
package unnamed;

/**
 * A value resolved by a matcher: the strategy's value, if any, with the object the matcher gave.
 */
public class MatchedValue implements ResolvedValue {
    public final ResolvedValue value;
    public final Class type;
    public Object match;

    public MatchedValue(ResolvedValue value, Object match, Class type) {
        this.value = value;
        this.match = match;
        this.type = type;
    }

    @Override
    public boolean isMatched() {
        return match != null;
    }

    @Override
    public Object getValue() {
        return match;
    }

    @Override
    public void setValue(Object value) {
        if (this.value != null) {
            this.value.setValue(value);
        }
        // Setting null makes isMatched false again.
        this.match = value;
    }

    @Override
    public Class getType() {
        return type;
    }
}
