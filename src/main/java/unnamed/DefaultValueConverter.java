/*
 * match returns null for every node and write leaves the node untouched; the settings passed to
 * the constructor are only stored in a field.
 */
package unnamed;

/**
 * The converter of members that name none: it matches nothing and writes nothing, so their values
 * are read and written the usual way.
 */
public class DefaultValueConverter extends ValueConverter {
    public final FormatSettings settings;

    public DefaultValueConverter(FormatSettings settings) {
        this.settings = settings;
    }

    public Object match(Object node) {
        return null;
    }

    public void write(Object node, Object value) {
        // Nothing of its own to write.
    }
}
