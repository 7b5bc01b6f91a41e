/*
 * Clears the plain files in a folder through the Converter interface.
 */
package unnamed;

import java.io.File;

/**
 * Deletes the crash attachments kept in a folder (the folder itself stays). True when every file
 * is gone.
 */
public class DeleteAttachmentUseCase implements Converter<File, Boolean> {

    @Override
    public Boolean convert(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return true;
        }
        boolean deleted = true;
        for (File file : files) {
            // Subfolders are skipped and count as success; &= keeps trying the rest after a failed
            // delete.
            deleted &= !file.isFile() || file.delete();
        }
        return deleted;
    }
}
