/*
 * Encodes a StreamSource by delegating to one of two encoders, and builds an id from both of them.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

public class CompositeEncoder implements StreamEncoder<StreamSource> {
    public final StreamEncoder<InputStream> inputStreamEncoder;
    public final StreamEncoder<ParcelFileDescriptor> fileDescriptorEncoder;
    public String cachedId;

    public CompositeEncoder(StreamEncoder<InputStream> streamEncoder, StreamEncoder<ParcelFileDescriptor> fileDescriptorEncoder2) {
        this.inputStreamEncoder = streamEncoder;
        this.fileDescriptorEncoder = fileDescriptorEncoder2;
    }

    @Override
    public String getId() {
        // The id is built once and cached; if either encoder's id changes later, the cached value
        // does not follow it.
        if (this.cachedId == null) {
            this.cachedId = this.inputStreamEncoder.getId() + this.fileDescriptorEncoder.getId();
        }
        return this.cachedId;
    }

    @Override
    public boolean encode(StreamSource data, OutputStream os) {
        // The input stream takes priority, and the file descriptor encoder is used only when
        // getStream() returns null.
        if (data.getStream() != null) {
            return this.inputStreamEncoder.encode(data.getStream(), os);
        }
        return this.fileDescriptorEncoder.encode(data.getFileDescriptor(), os);
    }
}
