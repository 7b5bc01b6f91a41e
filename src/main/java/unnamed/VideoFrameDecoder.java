/*
 * Decodes one video frame into a Bitmap from a file descriptor. decode gets a
 * MediaMetadataRetriever from the factory, points it at the descriptor and takes a frame. It then
 * releases the retriever and closes the descriptor, so the caller cannot reuse that descriptor
 * afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DecodeFormat;

import java.io.IOException;

public class VideoFrameDecoder implements BitmapResourceDecoder<ParcelFileDescriptor> {
    public static final RetrieverFactory DEFAULT_FACTORY = new RetrieverFactory();
    public RetrieverFactory factory;
    /**
     * A negative value, the default being -1, makes decode call getFrameAtTime() with no time; 0
     * or more is passed as the time in microseconds.
     */
    public int frameTimeUs;

    public VideoFrameDecoder() {
        this(DEFAULT_FACTORY, -1);
    }

    public VideoFrameDecoder(RetrieverFactory factory, int defaultValue) {
        this.factory = factory;
        this.frameTimeUs = defaultValue;
    }

    public Bitmap decode(ParcelFileDescriptor resource, BitmapPool bitmapPool, int outWidth, int outHeight,
            DecodeFormat decodeFormat) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = factory.create();
        mediaMetadataRetriever.setDataSource(resource.getFileDescriptor());
        Bitmap result;
        if (frameTimeUs >= 0) {
            result = mediaMetadataRetriever.getFrameAtTime(frameTimeUs);
        } else {
            result = mediaMetadataRetriever.getFrameAtTime();
        }
        mediaMetadataRetriever.release();
        resource.close();
        return result;
    }

    /**
     * Lets the two-argument constructor supply a different source of retrievers.
     */
    static class RetrieverFactory{

        public RetrieverFactory() {
        }

        public MediaMetadataRetriever create() {
            return new MediaMetadataRetriever();
        }
    }
}
