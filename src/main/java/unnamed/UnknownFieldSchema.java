/*
 * Abstract base for reading and writing a message's unknown fields, where every operation throws
 * UnsupportedOperationException until a subclass overrides it. Each long-named method forwards to
 * a short-named one (getUnknownFields to c, setToMessage to a, mergeUnknownFields to b, and so
 * on), so a subclass may override either layer. writeTo, writeUnknownFieldsTo, createUnknownFields
 * and addVarint have no short form and throw directly. The overloads a and b differ only in
 * parameter types: a call with two Object arguments reaches the set or merge form, and one with a
 * Writer reaches a write form.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads and writes the unknown fields of messages. Each runtime's schema implements the
 * operations its messages need, under either the long or the short names; the long names are the
 * ones schemas call.
 */
public abstract class UnknownFieldSchema<T, B> {
    /**
     * The exception's message is the concrete subclass's name, so a failure shows which schema
     * lacks the operation.
     */
    private UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException(getClass().getName());
    }

    /**
     * One more hop: getFromMessage, getUnknownFields and c all return the same value.
     */
    public Object getFromMessage(Object message) {
        return getUnknownFields(message);
    }

    public Object getUnknownFields(Object message) {
        return c(message);
    }

    /** The unknown fields of message. */
    public Object c(Object message) {
        throw unsupported();
    }

    public void setToMessage(Object message, Object fields) {
        a(message, fields);
    }

    /** Sets the unknown fields of message. */
    public void a(Object message, Object fields) {
        throw unsupported();
    }

    /**
     * Builders are treated exactly like messages here; both end in a(message, fields).
     */
    public void setBuilderToMessage(Object message, Object fields) {
        setToMessage(message, fields);
    }

    public Object mergeUnknownFields(Object fields, Object otherFields) {
        return b(fields, otherFields);
    }

    /** fields followed by otherFields. */
    public Object b(Object fields, Object otherFields) {
        throw unsupported();
    }

    public void makeImmutable(Object message) {
        a(message);
    }

    /** Freezes the unknown fields of message. */
    public void a(Object message) {
        throw unsupported();
    }

    public int getSerializedSize(Object fields) {
        return b(fields);
    }

    /** The size of fields in the wire format. */
    public int b(Object fields) {
        throw unsupported();
    }

    public int getSerializedSizeAsMessageSet(Object fields) {
        return d(fields);
    }

    /** The size of fields written as message set items. */
    public int d(Object fields) {
        throw unsupported();
    }

    public void writeAsMessageSetTo(Object fields, Writer writer) throws IOException {
        b(fields, writer);
    }

    /** Writes fields as message set items. */
    public void b(Object fields, Writer writer) throws IOException {
        throw unsupported();
    }

    /** Writes fields in the order the writer asks for. */
    public void a(Object fields, Writer writer) throws IOException {
        throw unsupported();
    }

    public void writeTo(Object fields, FieldWriter writer) throws IOException {
        throw unsupported();
    }

    public void writeUnknownFieldsTo(Object fields, FieldWriter writer) throws IOException {
        throw unsupported();
    }

    public Object createUnknownFields() {
        throw unsupported();
    }

    public void addVarint(Object fields, int fieldNumber, long value) {
        throw unsupported();
    }
}
