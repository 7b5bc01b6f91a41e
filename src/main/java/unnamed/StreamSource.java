/*
 * Gives access to source data either as a stream or as a file descriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * Source data held either as a stream or as a file descriptor.
 */
public interface StreamSource {

    InputStream getStream();

    ParcelFileDescriptor getFileDescriptor();
}
