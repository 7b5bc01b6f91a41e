/*
 * Exposes only the size and indexed reads, with no way to change the bytes.
 */
package unnamed;

/**
 * A read-only sequence of bytes.
 */
public interface ByteSource {
    byte byteAt(int index);

    int size();
}
