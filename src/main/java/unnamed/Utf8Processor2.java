/*
 * An abstract base for UTF-8 decoding and validation over byte ranges. isValidUtf8 is built on
 * partialIsValidUtf8, starting from state 0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfo;

public abstract class Utf8Processor2 {

    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws zzfo;

    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // A range counts as valid only when the partial check, started from state 0, ends in state
        // 0.
        return this.partialIsValidUtf8(0, bytes, index, limit) == 0;
    }

    public abstract int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);
    public abstract int partialIsValidUtf8Chars(CharSequence sequence, byte[] bytes, int offset, int length);
}
