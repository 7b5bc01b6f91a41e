/*
 * Supplies a LoaderFactory whose four encoder and decoder getters all return null. One shared
 * instance serves every type pair; empty() only casts it, which works because the object holds no
 * typed state.
 */
package unnamed;

import java.io.File;

public class EmptyLoadProvider<T,Z> implements LoaderFactory<T,Z> {

    public static final LoaderFactory<?,?> emptyInstance = new EmptyLoadProvider<>();

    @SuppressWarnings("unchecked")
    public static <T,Z> LoaderFactory<T,Z> empty() {
        return (LoaderFactory<T, Z>) emptyInstance;
    }

    @Override
    public StreamEncoder<T> getStreamEncoder() {
        return null;
    }

    @Override
    public Encoder<Z> getSourceEncoder() {
        return null;
    }

    @Override
    public ResourceDecoder<T, Z> getStreamDecoder() {
        return null;
    }

    @Override
    public ResourceDecoder<File, Z> getFileDecoder() {
        return null;
    }
}
