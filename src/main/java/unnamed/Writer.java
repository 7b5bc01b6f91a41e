/*
 * Sink for protobuf-style fields, where each call gives a field number and one value of a single
 * wire kind. The kinds are varint, fixed 64 or 32 bit, length-delimited bytes, a group marker or a
 * message set item. The caller asks fieldOrder first to learn the order in which to make the
 * calls.
 */
package unnamed;

import java.io.IOException;

/**
 * Receives a message's fields, one call per field, in the order fieldOrder() names.
 */
public interface Writer {
    ProtoMessage.FieldOrder fieldOrder();

    void writeVarint64(int fieldNumber, long value) throws IOException;

    void writeFixed64(int fieldNumber, long value) throws IOException;

    void writeFixed32(int fieldNumber, int value) throws IOException;

    /** Writes a length-delimited field; value is a byte string. */
    void writeBytes(int fieldNumber, Object value) throws IOException;

    void writeStartGroup(int fieldNumber) throws IOException;

    void writeEndGroup(int fieldNumber) throws IOException;

    /** Writes value (a message or its bytes) as a message set item with the given type id. */
    void writeMessageSetItem(int fieldNumber, Object value) throws IOException;
}
