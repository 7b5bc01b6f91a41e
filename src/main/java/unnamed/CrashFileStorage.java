/*
 * One shared instance that finds the crash report folder and creates it when it is missing; the
 * result of mkdirs is not checked, so the returned folder may not exist if creation failed.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where crash reports are kept: the "crashes" folder in the app's private files.
 */
public final class CrashFileStorage {
    public static final CrashFileStorage INSTANCE = new CrashFileStorage();

    public File getCrashDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "crashes");
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        return directory;
    }
}
