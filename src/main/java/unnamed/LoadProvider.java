/*
 * A checked holder of a model loader, a transcoder and a LoaderFactory; the decoder and encoder
 * getters all delegate to that factory.
 */
package unnamed;

import java.io.File;

/**
 * Everything a request needs to get from a model of type A to a resource of type R: the model
 * loader giving data T, the decoders and encoders of T into Z, and the transcoder of Z into R.
 */
public class LoadProvider<A, T, Z, R> {
    public final ModelLoader<A, T> modelLoader;
    public final ResourceTranscoder<Z, R> transcoder;
    public final LoaderFactory<T, Z> dataLoadProvider;

    public LoadProvider(ModelLoader<A, T> modelLoader, ResourceTranscoder<Z, R> transcoder, LoaderFactory<T, Z> dataLoadProvider) {
        // Each argument is checked in turn, so the first null one names itself in the
        // NullPointerException and no provider is built.
        if (modelLoader == null) {
            throw new NullPointerException("ModelLoader must not be null");
        }
        this.modelLoader = modelLoader;
        if (transcoder == null) {
            throw new NullPointerException("Transcoder must not be null");
        }
        this.transcoder = transcoder;
        if (dataLoadProvider == null) {
            throw new NullPointerException("DataLoadProvider must not be null");
        }
        this.dataLoadProvider = dataLoadProvider;
    }

    public ModelLoader<A, T> getModelLoader() {
        return modelLoader;
    }

    public ResourceTranscoder<Z, R> getTranscoder() {
        return transcoder;
    }

    /**
     * The getter names differ from the factory's: this one returns getFileDecoder, and
     * getSourceDecoder returns getStreamDecoder.
     */
    public ResourceDecoder<File, Z> getCacheDecoder() {
        return dataLoadProvider.getFileDecoder();
    }

    public ResourceDecoder<T, Z> getSourceDecoder() {
        return dataLoadProvider.getStreamDecoder();
    }

    public StreamEncoder<T> getSourceEncoder() {
        return dataLoadProvider.getStreamEncoder();
    }

    /**
     * Returns the factory's getSourceEncoder, which encodes decoded resources, while
     * getSourceEncoder here returns the stream encoder for source data.
     */
    public Encoder<Z> getEncoder() {
        return dataLoadProvider.getSourceEncoder();
    }
}
