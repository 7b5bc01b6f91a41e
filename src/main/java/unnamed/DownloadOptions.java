package unnamed;

import java.io.File;

/**
 * Requests that fetch a model's source data into the disk cache instead of decoding it.
 */
public interface DownloadOptions {

    /**
     * Starts the download and returns a future of the cached file.
     */
    FutureTarget<File> downloadOnly(int width, int height);
}
