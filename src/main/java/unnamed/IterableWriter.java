/*
 * Writes every element of an iterable value through the delegate writer, in iteration order, into
 * the same request assembler.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public class IterableWriter extends ValueWriter {
    public final ValueWriter delegate;

    public IterableWriter(ValueWriter valueWriter) {
        this.delegate = valueWriter;
    }

    @Override
    public void writeValue(RequestAssembler assembler, @Nullable Object value) throws IOException {
        // A value that is not an Iterable throws ClassCastException. A null passes the cast and
        // writes nothing.
        writeIterable(assembler, (Iterable) value);
    }

    public void writeIterable(RequestAssembler assembler, @Nullable Iterable iterable) throws IOException {
        if (iterable != null) {
            for (Object item : iterable) {
                this.delegate.writeValue(assembler, item);
            }
        }
    }
}
