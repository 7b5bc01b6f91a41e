/*
 * Wraps the source file in a resource without reading it: width and height are ignored, and the
 * reported size is a constant 1 whatever the file's length.
 */
package unnamed;

import java.io.File;

/**
 * "Decodes" a cached file into a resource of the file itself.
 */
public class FileCacheDecoder implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(final File source, int width, int height) {
        return new Resource<File>() {
            @Override
            public int getSize() {
                return 1;
            }

            /**
             * The file stays in the disk cache, which owns it.
             */
            @Override
            public void recycle() {
            }

            @Override
            public File get() {
                return source;
            }
        };
    }

    @Override
    public String getId() {
        return "";
    }
}
