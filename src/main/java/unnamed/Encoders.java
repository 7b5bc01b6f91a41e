/*
 * Holds one encoder that writes nothing and hands it out under any type parameter.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Shared encoders.
 */
public final class Encoders {
    private static final StreamEncoder<Object> NONE = new StreamEncoder<Object>() {
        @Override
        public boolean encode(Object data, OutputStream os) {
            // Nothing is ever written to os, and false reports that.
            return false;
        }

        @Override
        public String getId() {
            return "";
        }
    };

    private Encoders() {
    }

    /**
     * An encoder that writes nothing, for data that is not to be cached.
     */
    @SuppressWarnings("unchecked")
    public static <T> StreamEncoder<T> a() {
        // The cast holds for any T because NONE never touches its data; every call returns this
        // one instance.
        return (StreamEncoder<T>) NONE;
    }
}
