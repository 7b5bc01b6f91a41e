/*
 * Decoding takes a source plus a width and height, and getId names the decoder.
 */
package unnamed;

import java.io.IOException;

/**
 * Decodes source data of type T into a resource of type Z.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns the decoded resource, or null when the data can't be decoded by this decoder.
     */
    Resource<Z> decode(T source, int width, int height) throws IOException;

    String getId();
}
