/*
 * Extends MessageSchema with a two-argument equals, which messagesEqual forwards to. Its
 * byte-array mergeFrom throws UnsupportedOperationException by default, naming the implementing
 * class, so only schemas that override it can decode bytes.
 */
package unnamed;

import java.io.IOException;

/**
 * Schema operations on messages of type T, including decoding from a byte array.
 */
public interface Schema<T> extends MessageSchema<T> {
    /** Whether message and other hold equal contents. */
    boolean equals(T message, T other);

    @Override
    default boolean messagesEqual(T message, T other) {
        return equals(message, other);
    }

    /** Decodes the fields in data[offset, limit) into message. */
    default void mergeFrom(T message, byte[] data, int offset, int limit, DecodeState state) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " does not decode from bytes");
    }
}
