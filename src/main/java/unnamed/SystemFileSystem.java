/*
 * Implements FileSystem over java.io.File and Okio streams. Opening a sink tries once more after
 * creating missing parent folders. delete, rename and deleteContents turn the boolean failures of
 * File into IOException.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * The file system of the machine, through java.io.File.
 */
public final class SystemFileSystem implements FileSystem {

    @Override
    public Source source(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    @Override
    public Sink appendingSink(File file) throws FileNotFoundException {
        try {
            return Okio.appendingSink(file);
        } catch (FileNotFoundException e) {
            // The parent folder may be missing: make it and try once more.
            file.getParentFile().mkdirs();
            return Okio.appendingSink(file);
        }
    }

    @Override
    public Sink sink(File file) throws FileNotFoundException {
        try {
            return Okio.sink(file);
        } catch (FileNotFoundException e) {
            // The same retry as for appending; a second failure goes to the caller.
            file.getParentFile().mkdirs();
            return Okio.sink(file);
        }
    }

    @Override
    public void delete(File file) throws IOException {
        // A file that is already gone counts as deleted, so deleting a missing file never throws.
        if (!file.delete() && file.exists()) {
            throw new IOException("failed to delete " + file);
        }
    }

    @Override
    public boolean exists(File file) {
        return file.exists();
    }

    @Override
    public long size(File file) {
        return file.length();
    }

    @Override
    public void rename(File from, File to) throws IOException {
        // The target is removed first, so the move replaces any existing target. If that delete
        // fails, rename throws before anything is moved.
        delete(to);
        if (!from.renameTo(to)) {
            throw new IOException("failed to rename " + from + " to " + to);
        }
    }

    @Override
    public void deleteContents(File directory) throws IOException {
        // listFiles gives null for a path that is not a directory or can't be read.
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        }
        for (File file : files) {
            // Subfolders are emptied first because File.delete removes only empty folders. The
            // given folder itself stays; only its contents go.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete " + file);
            }
        }
    }
}
