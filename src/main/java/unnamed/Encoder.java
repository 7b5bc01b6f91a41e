/*
 * Interface for writing a resource of type T to an output stream, with an identifier.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Writes a decoded resource to a stream, e.g. to the disk cache.
 */
public interface Encoder<T> {

    /**
     * Returns true when the resource was written.
     */
    boolean encode(Resource<T> data, OutputStream os);

    String getId();
}
