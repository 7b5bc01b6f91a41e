package unnamed;

import java.io.File;

/**
 * The decoders and encoders for data of type T that decodes to a resource of type Z. A part this
 * provider lacks is null.
 */
public interface LoaderFactory<T, Z> {

    /**
     * Decodes a resource from a file of the disk cache.
     */
    ResourceDecoder<File, Z> getFileDecoder();

    /**
     * Decodes a resource from the source data.
     */
    ResourceDecoder<T, Z> getStreamDecoder();

    /**
     * Writes the source data to the disk cache.
     */
    StreamEncoder<T> getStreamEncoder();

    /**
     * Writes a decoded resource to the disk cache.
     */
    Encoder<Z> getSourceEncoder();
}
