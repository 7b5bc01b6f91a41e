/*
 * Base for readers of encoded bytes, with a nesting depth limit of 100 and no size limit by
 * default. newInstance builds a ProtoInputReader over the given slice and immediately pushes a
 * limit of len bytes.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzex;

public abstract class CodedReader {
    public int depthLimit = 100;
    public int sizeLimit = Integer.MAX_VALUE;
    public boolean lenient = false;

    public CodedReader() {
    }

    public static CodedReader newInstance(byte[] buf, int off, int len, boolean usingSharedBuffer) {
        ProtoInputReader reader = new ProtoInputReader(buf, off, len, false);
        try {
            reader.pushLimit(len);
            return reader;
        } catch (zzex e) {
            throw new IllegalArgumentException(e);
        }
    }

}
