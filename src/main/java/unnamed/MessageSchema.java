package unnamed;

import java.io.IOException;

/** Schema operations on messages of type {@code T}. */
public interface MessageSchema<T> extends TypeSchema<T> {
  /** @returns true iff {@code message} is initialized. */
  boolean isInitialized(T message);

  /** Mutates {@code message} to merge with the contents of {@code other} */
  void mergeFrom(T message, T other);

  /** Mutates {@code message} to mark all contents as immutable */
  void makeImmutable(T message);

  /** Writes the contents of {@code message} to {@code writer} */
  void writeTo(T message, Writer writer) throws IOException;

  /** @returns the size of the serialized bytes for {@code message} */
  int getSerializedSize(T message);

  /** @returns true iff {@code message} equals {@code other} */
  boolean messagesEqual(T message, T other);

  /** @returns the hash code for {@code message}. */
  int computeHashCode(T message);

  /** @returns a new, empty message of type {@code T}. */
  default T newInstance() {
    throw new UnsupportedOperationException(getClass().getName() + " makes no instances");
  }

  /** Decodes a group ending at the {@code endGroup} tag into {@code message}; returns the next offset. */
  default int mergeGroup(T message, byte[] data, int offset, int limit, int endGroup, DecodeState state)
      throws IOException {
    throw new UnsupportedOperationException(getClass().getName() + " does not decode groups");
  }
}
