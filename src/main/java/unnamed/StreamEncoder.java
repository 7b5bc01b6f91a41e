/*
 * Declares a writer of source data to a stream that reports success and names itself by an id.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Writes source data of type T to a stream, e.g. to the disk cache.
 */
public interface StreamEncoder<T> {

    /**
     * Returns true when the data was written.
     */
    boolean encode(T data, OutputStream os);

    String getId();
}
