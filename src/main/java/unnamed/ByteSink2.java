/*
 * Abstract destination that accepts a slice of a byte array and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink2 {
    public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}
