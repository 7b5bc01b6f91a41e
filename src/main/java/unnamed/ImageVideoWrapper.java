/*
 * Holds an image's or video's stream and file descriptor exactly as given and returns them through
 * the StreamSource getters; neither is checked, so either may be null.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * The data of an image or a video: a stream, a file descriptor, or both.
 */
public class ImageVideoWrapper implements StreamSource {
    public final InputStream streamData;
    public final ParcelFileDescriptor fileDescriptor;

    public ImageVideoWrapper(InputStream streamData, ParcelFileDescriptor fileDescriptor) {
        this.streamData = streamData;
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public InputStream getStream() {
        return streamData;
    }

    @Override
    public ParcelFileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
