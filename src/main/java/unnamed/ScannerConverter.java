/*
 * Converts between a node's text and an object of scanner.getType(), and leaves the string
 * conversion in both directions to the ConversionContext.
 */
package unnamed;

/**
 * Reads and writes the text of a node as a value of the scanned class.
 */
public class ScannerConverter implements NodeConverter {
    public final TypeScanner scanner;
    public final ConversionContext context;

    public ScannerConverter(TypeScanner scanner, ConversionContext context) {
        this.scanner = scanner;
        this.context = context;
    }

    @Override
    public Object read(InputNode node) throws Exception {
        String text = node.getValue();
        // A node without text reads as null, and the context is not called.
        return text == null ? null : context.readValue(text, scanner.getType());
    }

    @Override
    public Object read(InputNode node, Object value) throws Exception {
        if (value != null) {
            // Reading into an existing value is refused; only a fresh read is supported.
            throw new org.simpleframework.xml.core.PersistenceException("Can not read existing %s for %s", value, scanner.getType());
        }
        return read(node);
    }

    @Override
    public void write(OutputNode node, Object value) throws Exception {
        // A null value leaves the node without text, which read then turns back into null.
        if (value != null) {
            node.setValue(context.writeValue(value, scanner.getType()));
        }
    }
}
