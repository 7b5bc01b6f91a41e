/*
 * Set of file operations expressed through okio Source and Sink types, so code that uses it can
 * run against any implementation. SYSTEM holds one shared SystemFileSystem instance, created when
 * the interface is initialized.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Sink;
import okio.Source;

public interface FileSystem {
  FileSystem SYSTEM = new SystemFileSystem();

  Source source(File file) throws FileNotFoundException;

  Sink appendingSink(File file) throws FileNotFoundException;

  Sink sink(File file) throws FileNotFoundException;

  void delete(File file) throws IOException;

  boolean exists(File file);

  long size(File file);

  void rename(File from, File to) throws IOException;

  void deleteContents(File directory) throws IOException;
}
