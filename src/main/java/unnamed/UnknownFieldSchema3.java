/*
 * Declares abstract operations over a field-set type T and a builder type B: building, merging,
 * attaching to or reading from a message, making it immutable, sizing and writing. Subclasses must
 * supply every one.
 */
package unnamed;

import java.io.IOException;

public abstract class UnknownFieldSchema3<T, B> {
    public abstract void addFixed64Field(B builder, int fieldNumber, long value);

    public abstract void setToMessage(Object message, T fields);

    public abstract void setBuilderToMessage(Object message, B builder);

    public abstract void makeImmutable(Object message);

    /**
     * Returns a T that combines destFields and srcFields.
     */
    public abstract T mergeFields(T destFields, T srcFields);

    public abstract T toUnknownFields(Object message);

    public abstract B newBuilder();

    /**
     * The message-set size and writer are kept separate from the plain getSerializedSize and
     * writeTo.
     */
    public abstract int getSerializedSizeAsMessageSet(T fields);

    public abstract int getSerializedSize(T fields);

    public abstract void writeTo(T fields, Writer writer) throws IOException;

    public abstract void writeAsMessageSetTo(T fields, Writer writer) throws IOException;
}
