/*
 * Exposes a zzbb as a ByteSource by forwarding byteAt and size straight to the wrapped list,
 * keeping no state of its own.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;

public final class ByteSequenceAdapter implements ByteSource {
    public final zzbb byteList;

    public ByteSequenceAdapter(zzbb byteList) {
        this.byteList = byteList;
    }

    @Override
    public final byte byteAt(int i) {
        return byteList.a(i);
    }

    @Override
    public final int size() {
        return byteList.size();
    }

}
