/*
 * Helpers for staging font bytes on disk. getTempFile claims a fresh file in the cache directory,
 * and copyToFile fills it from a stream or a raw resource, reporting success as a boolean. Streams
 * are closed through closeQuietly, which ignores null and swallows errors on close.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Temporary font files in the cache folder, from which typefaces are made.
 */
public final class FontCacheFiles {
    public static final String TAG = "FontCacheFiles";

    /**
     * A new empty file in the cache folder, or null when none could be made.
     */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids in the name keep concurrent callers apart. createNewFile
        // succeeds only when the file did not exist, so a taken name just moves on. Suffixes 0 to
        // 99 are tried before giving up with null.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // taken or not writable: try the next name
            }
        }
        return null;
    }

    /**
     * Writes the stream's bytes to the file; false when that fails.
     */
    public static boolean copyToFile(File file, InputStream inputStream) {
        if (inputStream == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // false means truncate, so an existing file is overwritten rather than appended to.
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Only the output stream is closed in this method; the caller's input stream stays
            // open.
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Writes the raw resource's bytes to the file; false when that fails.
     */
    public static boolean copyToFile(File file, Resources resources, int resourceId) {
        InputStream inputStream = null;
        try {
            // A missing resource gives false instead of an exception. The stream opened here is
            // closed in finally, after the nested copy has returned.
            inputStream = resources.openRawResource(resourceId);
            return copyToFile(file, inputStream);
        } catch (Resources.NotFoundException e) {
            return false;
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do with it
            }
        }
    }
}
