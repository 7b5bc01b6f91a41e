/*
 * Abstract sink that accepts a slice of a byte array.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink3 {

  public abstract void write(byte[] data, int offset, int length) throws IOException;

}
