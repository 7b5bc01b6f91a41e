/*
 * Abstract operations a subclass supplies for the extension fields of a message: looking them up,
 * getting a mutable set, making it immutable and writing one entry to a Writer. T is bounded by
 * FieldDescriptor.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionSchema2<T extends FieldDescriptor<T>> {
    public abstract int getEntryFieldNumber(Map.Entry<?, ?> entry);

    public abstract ExtensionFieldSet<T> findExtensionByNumber(Object carrier);

    public abstract boolean hasExtensions(MessageLite2 message);

    public abstract ExtensionFieldSet<T> getMutableExtensions(Object message);

    public abstract void makeImmutable(Object message);

    public abstract void serializeExtension(Writer writer, Map.Entry<?, ?> extension) throws IOException;


}
