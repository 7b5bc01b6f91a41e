/*
 * Declares a message exposing a clearcut log event builder, its serialized size, a writer, and
 * metadata and parameters.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;

import java.io.IOException;

public interface Params extends Copyable {
    zzbb getLogEventBuilder();

    int getSerializedSize();

    void writeTo(zzbn output)
        throws IOException;

    Parameterized getMetadata();

    Parameterized getParameters();
}
