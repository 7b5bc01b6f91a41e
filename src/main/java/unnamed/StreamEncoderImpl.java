/*
 * Copies an input stream to an output stream in 64 KiB chunks until the input ends. It closes
 * neither stream.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream as it is, e.g. source data into the disk cache.
 */
public class StreamEncoderImpl implements StreamEncoder<InputStream> {
    private static final String TAG = "StreamEncoder";

    @Override
    public boolean encode(InputStream data, OutputStream os) {
        byte[] buffer = new byte[64 * 1024];
        try {
            int read;
            // read returns -1 only at the end of the stream, and the loop writes just the bytes
            // read each time, so the final partial chunk is copied exactly.
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
            return false;
        }
    }

    @Override
    public String getId() {
        return "";
    }
}
