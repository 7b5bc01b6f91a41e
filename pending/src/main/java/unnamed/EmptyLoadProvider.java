package unnamed;

import java.io.File;

public class EmptyLoadProvider<T,Z> implements LoaderFactory<T,Z> {

    /**
     * One shared instance serves every type pair; the unchecked cast holds because no method
     * touches a T or Z value.
     */
    public static final LoaderFactory<?,?> emptyInstance = new EmptyLoadProvider<>();

    @SuppressWarnings("unchecked")
    public static <T,Z> LoaderFactory<T,Z> empty() {
        return (LoaderFactory<T, Z>) emptyInstance;
    }

    /**
     * Every part is null, so callers must handle each one being absent.
     */
    @Override
    public KB<T> getDecoder() {
        return null;
    }

    @Override
    public OB<Z> getEncoder() {
        return null;
    }

    @Override
    public NB<T, Z> getTranscoder() {
        return null;
    }

    @Override
    public NB<File, Z> getFileTranscoder() {
        return null;
    }
}
