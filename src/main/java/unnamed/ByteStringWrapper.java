/*
 * Adapts a zzdl value to the ByteSource interface, forwarding each byte read by position and the
 * size query directly to the wrapped value.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;

public final class ByteStringWrapper implements ByteSource {
    public final zzdl byteString;

    public ByteStringWrapper(zzdl byteString) {
        this.byteString = byteString;
    }

    @Override
    public final byte byteAt(int position) {
        return this.byteString.a(position);
    }

    @Override
    public final int size() {
        return this.byteString.size();
    }
}
