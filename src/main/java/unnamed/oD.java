package unnamed;

import java.io.InputStream;

/**
 * A model loader that gives input streams.
 */
public interface oD<T> extends ModelLoader<T, InputStream> {
}
