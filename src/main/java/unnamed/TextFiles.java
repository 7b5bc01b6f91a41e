/*
 * Writes a whole string as UTF-8 in one call.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes text files in UTF-8.
 */
public final class TextFiles {

    /**
     * Replaces the file's content with the given text.
     */
    public static void write(File file, String text) throws IOException {
        // With append false, an existing file is truncated and a missing one is created;
        // try-with-resources closes the writer and its stream even when writing throws.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }
}
