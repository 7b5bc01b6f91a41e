/*
 * Supplies the codecs for loading Files from InputStreams: a StreamEncoderImpl for writing
 * streams, a FileCacheDecoder for reading Files back, NullEncoder for the source, and a stream
 * decoder that always throws. Each instance creates its own encoder and file decoder, while the
 * throwing decoder is one static instance shared by all of them.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;

/**
 * Provides the encoders and decoders to load {@link java.io.File}s from {@link InputStream}s. Decoding a File
 * directly from an InputStream is not supported.
 *
 */
public class StreamToFileModule implements LoaderFactory<InputStream, File> {
  public static final UnsupportedFileDecoder UNSUPPORTED_DECODER = new UnsupportedFileDecoder();
  public final ResourceDecoder<File, File> fileDecoder;
  public final StreamEncoder<InputStream> streamEncoder;

  public StreamToFileModule() {
    fileDecoder = new FileCacheDecoder();
    streamEncoder = new StreamEncoderImpl();
  }

  @Override
  public StreamEncoder<InputStream> getStreamEncoder() {
    return streamEncoder;
  }

  @Override
  public Encoder<File> getSourceEncoder() {
    return NullEncoder.get();
  }

  @Override
  public ResourceDecoder<InputStream, File> getStreamDecoder() {
    return UNSUPPORTED_DECODER;
  }

  @Override
  public ResourceDecoder<File, File> getFileDecoder() {
    return fileDecoder;
  }

  private static class UnsupportedFileDecoder implements ResourceDecoder<InputStream, File> {

    @Override
    public Resource<File> decode(InputStream source, int width, int height) {
      // Throws an Error rather than an Exception, so callers that catch Exception will not absorb
      // it. The message names the two ways to avoid this path.
      throw new Error("You cannot decode a File from an InputStream by default, try either"
          + " #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder)"
          + " to replace this Decoder");
    }

    @Override
    public String getId() {
      return "";
    }
  }
}
