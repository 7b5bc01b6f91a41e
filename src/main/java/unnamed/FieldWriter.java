/*
 * Extends Writer with one method that writes a field whose value is a zzbb byte string.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;

import java.io.IOException;

/**
 * A Writer that also takes length-delimited fields as zzbb byte strings.
 */
public interface FieldWriter extends Writer {
    void writeBytes(int fieldNumber, zzbb value) throws IOException;
}
