package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * A model loader that gives file descriptors.
 */
public interface FileDescriptorModelLoader<T> extends ModelLoader<T, ParcelFileDescriptor> {
}
